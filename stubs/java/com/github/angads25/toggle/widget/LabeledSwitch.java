/*
 * Stand-in for the on/off switch view of a toggle library that no registry here serves: shows the
 * label of its state on a green (on) or grey (off) background. Its state changes only through
 * setOn; clicks go to the listener set with setOnClickListener.
 */
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class LabeledSwitch extends TextView {

    private String labelOn = "ON";
    private String labelOff = "OFF";
    private boolean on;

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setOn(false);
    }

    public void setLabelOn(String label) {
        labelOn = label;
        setOn(on);
    }

    public void setLabelOff(String label) {
        labelOff = label;
        setOn(on);
    }

    public void setOn(boolean on) {
        this.on = on;
        setText(on ? labelOn : labelOff);
        setBackgroundColor(on ? Color.parseColor("#2E7D32") : Color.parseColor("#757575"));
    }

    public boolean isOn() {
        return on;
    }
}
