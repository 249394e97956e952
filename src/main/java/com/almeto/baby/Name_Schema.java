/*
 * Holds one row of the All_Names table as loaded by NameList. Every field is read-only apart from
 * the favourite flag, which setFav can change.
 */
package com.almeto.baby;

public class Name_Schema {



    private String id;
    private String name;
    private String meaning;
    private String religion;
    private String gender;
    private String origin;
    private int fav;

    public String getId(){
        return id;
    }

    public String getName(){
        return name;
    }

    public String getMeaning(){
        return meaning;
    }

    public String getReligion() {
        return religion;
    }

    public String getGender(){
        return gender;
    }

    public String getOrigin(){
        return origin;
    }

    public int getFav(){
        return fav;
    }

    public void setFav(int f){
        this.fav=f;
    }

    /**
     * origin comes before gender in the parameters, though the fields are declared the other way
     * round. Callers pass cursor columns in this parameter order.
     */
    public Name_Schema(String id,String name, String meaning, String religion, String origin, String gender,int fav){

        this.id=id;
        this.name=name;
        this.meaning=meaning;
        this.religion=religion;
        this.gender=gender;
        this.origin=origin;
        this.fav=fav;

    }
}
