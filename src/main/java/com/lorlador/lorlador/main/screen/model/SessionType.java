package com.lorlador.lorlador.main.screen.model;

import com.lorlador.lorlador.R;

/**
 * Whether a booking is for one person or for a group of profiles, with the texts the home screen
 * shows for each. The name is what analytics and history receive.
 */
public enum SessionType
{
    Single(R.string.str_single, R.string.str_single_notes),
    Group(R.string.str_group, R.string.str_group_notes);

    private final int displayRes;
    private final int notesRes;

    SessionType(int displayRes, int notesRes) {
        this.displayRes = displayRes;
        this.notesRes = notesRes;
    }

    public int getDisplayRes() {
        return displayRes;
    }

    public int getNotesRes() {
        return notesRes;
    }
}
