/*
 * Builds an alphabetical, sectioned list of group members for a RecyclerView and binds each row to
 * a header or member layout. The constructor runs init once, which turns each user name into a
 * pinyin key, sorts the keys by their first character and lays out a letter header before each
 * group. A second pass gives each member a row type from where it sits in its section. The binding
 * methods, getItemCount and getScrollPosition all read the resulting finalList, and item clicks go
 * to the optional listener.
 */
package com.fenmetia.onlinept.widget.GroupMemberList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.bean.chat.GroupMemberBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class GroupMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Pinyin keys of all members, sorted by ContactComparator in init.
     */
    private List<String> memberList;

    /**
     * The caller's list as passed in; init reads it once, and nothing here rebuilds the rows if it
     * changes later.
     */
    private List<GroupMemberBean> members;

    /**
     * Section labels in display order: capital letters first, then "#" if any key starts with a
     * non-letter.
     */
    private List<String> characterList;

    /**
     * Intermediate rows: headers plus members typed only ITEM_TYPE_MEMBER, before position
     * variants are chosen.
     */
    private List<Member> resultList;

    /**
     * Rows actually shown; every adapter callback indexes into this list.
     */
    private List<Member> finalList;

    private Context mContext;

    private LayoutInflater mLayoutInflater;

    public OnItemClickListener listener = null;

    public GroupMemberAdapter(Context context,List<GroupMemberBean> members) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.members = members;
        init();
    }


    /**
     * Computes all row lists once; the result depends only on the members list at construction
     * time.
     */
    private void init(){

        memberList = new ArrayList<>();

        Map<String,List<GroupMemberBean>> letterMemberBeanMap;

        letterMemberBeanMap = new HashMap<>();

        for(int i = 0;i < members.size();i++){

            String result = getPingYin(members.get(i).getUserName());

            List<GroupMemberBean> beans = letterMemberBeanMap.get(result);
            if (beans == null) {
                beans = new ArrayList<>();
                letterMemberBeanMap.put(result,beans);
            }
            beans.add(members.get(i));

            memberList.add(result);
        }

        // The comparator looks only at the first character and Collections.sort is stable, so
        // members under one letter keep their input order.
        Collections.sort(memberList, new ContactComparator());

        resultList = new ArrayList<>();

        characterList = new ArrayList<>();

        for(int i = 0;i < memberList.size();i++){
            String name = memberList.get(i);

            String firstSpell = (name.charAt(0) + "").toUpperCase(Locale.ENGLISH);

            if(!characterList.contains(firstSpell)) {
                // A one-character string's hashCode equals its char code, so this is a range check
                // from 'A' to 'Z'.
                if (firstSpell.hashCode() >= "A".hashCode() && firstSpell.hashCode() <= "Z".hashCode()) {
                    characterList.add(firstSpell);
                    resultList.add(new Member(firstSpell, ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()));
                } else {
                    // All non-letter keys share a single "#" header; the comparator puts them
                    // after every letter, so they form one block at the end.
                    if (!characterList.contains("#")) {
                        characterList.add("#");
                        resultList.add(new Member("#", ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()));
                    }
                }
            }
            resultList.add(new Member(letterMemberBeanMap.get(name).remove(0),ITEM_TYPE.ITEM_TYPE_MEMBER.ordinal()));
        }

        finalList = new ArrayList<>();

        // With no members, finalList stays empty rather than null.
        if(resultList.size() == 0)
            return;

        // The first row is always a header, because a header is added before the first member.
        finalList.add(resultList.get(0));

        // The last row is skipped here, since it has no next row; it is handled after the loop.
        for(int i = 1;i<resultList.size()-1;i++){

            Member previous = resultList.get(i-1);
            Member current = resultList.get(i);
            Member next = resultList.get(i+1);

            if(current.getType() == ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()){

                finalList.add(current);

                continue;
            }

            // Picks a variant by the member's place in its section: MEMBER1 alone, MEMBER2 first,
            // MEMBER3 last, MEMBER4 in the middle. For example, [A, a1, a2, B, b1] becomes [A,
            // a1:MEMBER2, a2:MEMBER3, B, b1:MEMBER1].
            if(previous.getType() == ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal() &&
                    next.getType() == ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()){

                finalList.add(new Member(current.getBean(),ITEM_TYPE.ITEM_TYPE_MEMBER1.ordinal()));

            }
            else if(previous.getType() == ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal() &&
                    next.getType() == ITEM_TYPE.ITEM_TYPE_MEMBER.ordinal()){

                finalList.add(new Member(current.getBean(),ITEM_TYPE.ITEM_TYPE_MEMBER2.ordinal()));

            }
            else if(previous.getType() == ITEM_TYPE.ITEM_TYPE_MEMBER.ordinal() &&
                    next.getType() == ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()){

                finalList.add(new Member(current.getBean(),ITEM_TYPE.ITEM_TYPE_MEMBER3.ordinal()));

            }else{

                finalList.add(new Member(current.getBean(),ITEM_TYPE.ITEM_TYPE_MEMBER4.ordinal()));

            }
        }

        // The last row is always a member and resultList holds at least a header and a member
        // here, so size-2 is a valid index.
        Member last = resultList.get(resultList.size()-2);

        if(last.getType() == ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()){

            finalList.add(new Member(resultList.get(resultList.size()-1).getBean(),ITEM_TYPE.ITEM_TYPE_MEMBER1.ordinal()));

        }else{

            finalList.add(new Member(resultList.get(resultList.size()-1).getBean(),ITEM_TYPE.ITEM_TYPE_MEMBER3.ordinal()));

        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // View types are ITEM_TYPE ordinals from getItemViewType; MEMBER4, and any other value,
        // falls through to list4.
        if(viewType == ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()){
            return new CharacterHolder(mLayoutInflater.inflate(R.layout.item_group_member_letter,viewGroup,false));
        }else if(viewType == ITEM_TYPE.ITEM_TYPE_MEMBER1.ordinal()){
            return new MemberHolder(mLayoutInflater.inflate(R.layout.item_group_member_list1,viewGroup,false));
        }else if(viewType == ITEM_TYPE.ITEM_TYPE_MEMBER2.ordinal()){
            return new MemberHolder(mLayoutInflater.inflate(R.layout.item_group_member_list2,viewGroup,false));
        }else if(viewType == ITEM_TYPE.ITEM_TYPE_MEMBER3.ordinal()){
            return new MemberHolder(mLayoutInflater.inflate(R.layout.item_group_member_list3,viewGroup,false));
        }else {
            return new MemberHolder(mLayoutInflater.inflate(R.layout.item_group_member_list4,viewGroup,false));
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        if(viewHolder instanceof CharacterHolder){

            CharacterHolder holder = (CharacterHolder)viewHolder;

            holder.tvLetter.setText(finalList.get(i).getName());

        }else if(viewHolder instanceof MemberHolder){

            MemberHolder holder = (MemberHolder)viewHolder;

            holder.tvName.setText(finalList.get(i).getBean().getUserName());

            // Center-crops the avatar first, then rounds all corners with radius 4 and no margin.
            MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(),
                    new RoundedCornersTransformation(4, 0, RoundedCornersTransformation.CornerType.ALL));

            Glide.with(mContext).load(finalList.get(i).getBean().getUserAvatar())
                    .transform(multiTransformation).into(holder.ivAvatar);

            // The click handler captures the position given at bind time and checks the listener
            // only when clicked, so a listener set after binding still receives clicks.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemClick(finalList.get(i).getBean());
                }
            });


        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){

        listener = onItemClickListener;

    }

    @Override
    public int getItemViewType(int position) {
        return finalList.get(position).getType();
    }



    @Override
    public int getItemCount() {

        // init always assigns finalList, so in practice this returns its size, which is 0 when
        // there are no members.
        if(finalList == null)
            return 0;

        return finalList.size();
    }

    /**
     * Returns the row index of the header labelled key, or -1 when key is not one of the shown
     * section labels.
     */
    public int getScrollPosition(String key) {
        if (characterList.contains(key)) {
            for (int i = 0; i < finalList.size(); i++) {

                String name = finalList.get(i).getName();

                // Member rows are built without a name, so only header rows can match.
                if (name == null) {
                    continue;
                }

                if (name.equals(key)) {

                    return i;

                }

            }
        }

        return -1;
    }

    public class MemberHolder extends RecyclerView.ViewHolder{

        ImageView ivAvatar;
        TextView tvName;

        MemberHolder(View itemView){
            super(itemView);
            tvName = (TextView)itemView.findViewById(R.id.tv_name);
            ivAvatar = (ImageView)itemView.findViewById(R.id.iv_avatar);
        }
    }

    public class CharacterHolder extends RecyclerView.ViewHolder{

        TextView tvLetter;

        CharacterHolder(View itemView){
            super(itemView);
            tvLetter = (TextView)itemView.findViewById(R.id.tv_letter);
        }
    }


    /**
     * Converts each character in the range U+4E00 to U+9FA5 to the first reading pinyin4j gives,
     * in lowercase, without tones and with ü written as v. Other characters, such as Latin
     * letters, are copied unchanged, so "Bob" stays "Bob" and later lands under B.
     */
    private String getPingYin(String src) {
        char[] chars = src.trim().toCharArray();

        String[] pinyinArray;

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        String result = "";
        int length = chars.length;
        try {
            for (int i = 0; i < length; i++) {
                if (java.lang.Character.toString(chars[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    pinyinArray = PinyinHelper.toHanyuPinyinStringArray(chars[i], format);
                    result += pinyinArray[0];
                } else
                    result += java.lang.Character.toString(chars[i]);
            }
            return result;
        } catch (BadHanyuPinyinOutputFormatCombination e1) {
            e1.printStackTrace();
        }
        return result;
    }


    /**
     * Letters, compared in uppercase, sort before every other first character. Within each of the
     * two groups, order is by the difference of the first characters' codes.
     */
    public class ContactComparator implements Comparator<String> {
        @Override
        public int compare(String s, String t1) {
            String str1 = (s.charAt(0) + "").toUpperCase();
            String str2 = (t1.charAt(0) + "").toUpperCase();
            boolean isAlpha1 = false;
            boolean isAlpha2 = false;

            if (str1.hashCode() >= "A".hashCode() && str1.hashCode() <= "Z".hashCode()) isAlpha1 = true;

            if (str2.hashCode() >= "A".hashCode() && str2.hashCode() <= "Z".hashCode()) isAlpha2 = true;

            if (!isAlpha1 && isAlpha2)
                return 1;
            else if (isAlpha1 && !isAlpha2)
                return -1;
            else
                return str1.hashCode() - str2.hashCode();
        }
    }


    /**
     * A header carries only name, a member carries only bean, and type holds an ITEM_TYPE ordinal.
     */
    public class Member implements Serializable{

        private String name;//名字

        private GroupMemberBean bean;

        //类型为0表示字母索引，其余表示成员
        private int type;

        public Member(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public Member(GroupMemberBean bean,int type){
            this.bean = bean;
            this.type = type;
        }

        public GroupMemberBean getBean() {
            return bean;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

    }

    public interface OnItemClickListener {
        void onItemClick(GroupMemberBean bean);
    }

    /**
     * Ordinals serve as RecyclerView view types. ITEM_TYPE_MEMBER appears only in resultList,
     * while MEMBER1 to MEMBER4 mark a member's position within its section.
     */
    public enum ITEM_TYPE{
        ITEM_TYPE_CHARACTER,ITEM_TYPE_MEMBER,ITEM_TYPE_MEMBER1,ITEM_TYPE_MEMBER2,ITEM_TYPE_MEMBER3,ITEM_TYPE_MEMBER4;
    }

}
