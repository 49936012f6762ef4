package com.calmevel.basemodule.bus;

public class BottomTabSelectEvent {
    public String id;

    public BottomTabSelectEvent(String id) {
        this.id = id;
    }

    /**
     * Positions 0 to 4 map to fixed ids. Any other position, negative included, gives an empty id.
     */
    public BottomTabSelectEvent(int position) {
        if (position == 0) {
            id = "hire";
        } else if (position == 1) {
            id = "collect";
        } else if (position == 2) {
            id = "message";
        } else if (position == 3) {
            id = "mine";
        } else if (position == 4) {
            id = "activity";
        } else {
            id = "";
        }
    }
}
