/*
 * Holds one Rashi row for AdapterRashi: two display strings and a path built as ic_ plus the
 * lowercased column 1 value.
 */
package com.almeto.baby;

public class Rashi_Schema {

    private String name;
    private String character;
    private String path;

    public Rashi_Schema(String name,String character,String path){

        this.name=name;
        this.character=character;
        this.path=path;
    }

    public String getName(){
        return name;
    }

    public String getCharacter(){
        return character;
    }

    public String getPath(){
        return path;
    }

}
