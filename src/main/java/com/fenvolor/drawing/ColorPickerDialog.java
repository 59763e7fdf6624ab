/*
 * Builds the colour grid in code when the dialog is created, so the constructor only stores the
 * starting colour and the listener. onCreate walks the fixed colour list and starts a new
 * horizontal row every four entries. Each swatch's click hands its colour to the listener and then
 * dismisses the dialog.
 */
package com.fenvolor.drawing;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Offers a set of colours in rows, with the initial colour marked as the current one. Choosing a
 * colour hands it to the listener and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    /**
     * Sixteen entries, read left to right, so with four columns they fill exactly four rows. An
     * initial colour missing from this list leaves every swatch with the thin grey frame.
     */
    private static final int[] COLORS = {
            Color.BLACK, Color.DKGRAY, Color.GRAY, Color.WHITE,
            Color.RED, 0xFFFF9800, Color.YELLOW, 0xFF795548,
            Color.GREEN, 0xFF1B5E20, Color.CYAN, Color.BLUE,
            0xFF3F51B5, Color.MAGENTA, 0xFF9C27B0, 0xFFF8BBD0 };
    private static final int COLUMNS = 4;

    private int initialColor;
    private OnColorSelectedListener listener;

    public ColorPickerDialog(Context context, int initialColor, OnColorSelectedListener listener) {
        super(context);
        this.initialColor = initialColor;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Pick a colour");
        float density = getContext().getResources().getDisplayMetrics().density;
        // Sizes are in dp. At a density of 2.0 a swatch is 96 px square with 8 px margins, and the
        // same 8 px is the width of the current colour's frame.
        int size = (int) (48 * density);
        int margin = (int) (4 * density);
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setPadding(margin, margin, margin, margin);
        LinearLayout row = null;
        for (int i = 0; i < COLORS.length; i++) {
            // Indices 0, 4, 8 and 12 start a row. Index 0 always does, so row is set before any
            // swatch is added to it.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                rows.addView(row);
            }
            final int color = COLORS[i];
            GradientDrawable swatch = new GradientDrawable();
            swatch.setColor(color);
            if (color == initialColor) {
                // The current colour has a thick pink frame, which shows on light and dark alike.
                swatch.setStroke(margin, Color.rgb(255, 64, 129));
            } else {
                swatch.setStroke(1, Color.GRAY);
            }
            View view = new View(getContext());
            view.setBackground(swatch);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The final local gives each handler its own swatch's colour. The listener is
                    // called without a null check, so the constructor must get a real one.
                    listener.onColorSelected(color);
                    dismiss();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            row.addView(view, params);
        }
        setContentView(rows);
    }
}
