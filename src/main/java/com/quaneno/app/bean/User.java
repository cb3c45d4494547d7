/*
 * Contact record whose full constructor derives a pinyin spelling and an index letter from the
 * name, so that sorting users orders them alphabetically by pinyin, with names that start with a
 * non-letter grouped last.
 */
package com.quaneno.app.bean;

import com.quaneno.app.util.Cn2Spell;

public class User implements Comparable<User> {

    private String id;
    private String to_uid;
    private String name;            //用户名
    private String avatar;            //头像
    private String company_name;            //公司
    private String company_position;            //职务

    private String authentication_res;

    /**
     * Only the seven-argument constructor sets these two fields; compareTo needs both, so users
     * built with the empty constructor should not be sorted.
     */
    private String pinyin;  //用户名汉语拼音
    private String firstLetter;  //用户名汉语拼音首字母

    public User() {
    }

    public User(String id,String to_uid, String name, String company_name, String company_position, String avatar,String authentication_res) {
        this.id = id;
        this.to_uid = to_uid;
        this.name = name;
        this.company_position = company_position;
        this.company_name = company_name;
        this.avatar = avatar;
        this.authentication_res= authentication_res;

        pinyin = Cn2Spell.getPinYin(name); // 根据姓名获取拼音
        // Takes the first pinyin character and uppercases it, so "zhang" gives "Z".
        firstLetter = pinyin.substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (!firstLetter.matches("[A-Z]")) {
            firstLetter = "#";
        }
    }

    public String getId() {
        return id;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_position() {
        return company_position;
    }


    public String getAuthentication_res() {
        return authentication_res;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getFirstLetter() {
        return firstLetter;
    }


    @Override
    public int compareTo(User friendsInfo) {
        // Users under "#" sort after all lettered users; otherwise pinyin is compared ignoring
        // case, so "li" comes before "Wang".
        if(firstLetter.equals("#") && !friendsInfo.getFirstLetter().equals("#")) {
            return 1;
        } else if(!firstLetter.equals("#") && friendsInfo.getFirstLetter().equals("#")) {
            return -1;
        } else {
            return pinyin.compareToIgnoreCase(friendsInfo.getPinyin());
        }
    }
}
