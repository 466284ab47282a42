/*
 * Holds three certificate strings, a backdrop, a name and a note, with plain getters and setters
 * and no checks; each field stays null until it is set.
 */
package com.fenmetia.onlinept.model.bean.train;

public class TrainingGraduationData {

    private String certificateBackdrop;
    private String certificateName;
    private String certificateNote;

    public String getCertificateBackdrop() {
        return certificateBackdrop;
    }

    public void setCertificateBackdrop(String certificateBackdrop) {
        this.certificateBackdrop = certificateBackdrop;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getCertificateNote() {
        return certificateNote;
    }

    public void setCertificateNote(String certificateNote) {
        this.certificateNote = certificateNote;
    }
}
