/*
 * Holds a league template's name, type, images and note, all Strings set through setters; any left
 * unset stay null.
 */
package com.fenmetia.onlinept.model.http.body;

public class LeagueTemplateBody {

    private String tmlLeagueName;
    /**
     * The type is free text, and no set of allowed values is checked here.
     */
    private String tmlLeagueType;
    private String tmlImgs;
    private String tmlLeagueNote;

    public String getTmlLeagueName() {
        return tmlLeagueName;
    }

    public void setTmlLeagueName(String tmlLeagueName) {
        this.tmlLeagueName = tmlLeagueName;
    }

    public String getTmlLeagueType() {
        return tmlLeagueType;
    }

    public void setTmlLeagueType(String tmlLeagueType) {
        this.tmlLeagueType = tmlLeagueType;
    }

    public String getTmlImgs() {
        return tmlImgs;
    }

    public void setTmlImgs(String tmlImgs) {
        this.tmlImgs = tmlImgs;
    }

    public String getTmlLeagueNote() {
        return tmlLeagueNote;
    }

    public void setTmlLeagueNote(String tmlLeagueNote) {
        this.tmlLeagueNote = tmlLeagueNote;
    }
}
