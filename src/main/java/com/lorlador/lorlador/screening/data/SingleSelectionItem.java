package com.lorlador.lorlador.screening.data;

/**
 * A row of a selection screen: the entry's key, its text and whether it is picked.
 */
public class SingleSelectionItem {

    private final String key;
    private final String text;
    private boolean selected;

    public SingleSelectionItem(String key, String text, boolean selected) {
        this.key = key;
        this.text = text;
        this.selected = selected;
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
