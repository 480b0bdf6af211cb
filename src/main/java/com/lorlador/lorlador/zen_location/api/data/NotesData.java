package com.lorlador.lorlador.zen_location.api.data;

/**
 * One notes field of the location form: its label, hint, the note typed so far, a description,
 * and whether the row is shown.
 */
public class NotesData {
    private String label;
    private String noteHint;
    private String note;
    private String desc;
    private boolean visible;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getNoteHint() {
        return noteHint;
    }

    public void setNoteHint(String noteHint) {
        this.noteHint = noteHint;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
