/*
 * Plain mutable holder for a named set of banner colors stored as packed ARGB ints, with one
 * getter and setter per value and no validation.
 */
package cc.fenvatec.util;

public class BannerColor {
    /**
     * Each color starts as 0xff000000, fully opaque black in ARGB, until its setter is called.
     */
    private int textColor = 0xff000000;
    private int backgroundColor = 0xff000000;
    private int borderColor = 0xff000000;
    private int accentColor = 0xff000000;
    private int hintColor = 0xff000000;
    private int iconColor = 0xff000000;
    /**
     * Left null until setName is called.
     */
    private String name;

    public String getName() {
        return name;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public int getHintColor() {
        return hintColor;
    }

    public int getIconColor() {
        return iconColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public void setHintColor(int hintColor) {
        this.hintColor = hintColor;
    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
    }

    /**
     * Any int is accepted; alpha comes from the top byte, so a value written without it, such as
     * 0x000000, is fully transparent.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }


    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }
}
