/*
 * Builds an action sheet in code: builder() creates a white vertical column holding a hidden title
 * row and a 取消 row, and puts it in a Dialog pinned to the bottom of the window. Each addSheetItem
 * inserts a row just above 取消, and show() opens the dialog. builder() must run before any other
 * method, since content, title and dialog stay null until it does.
 */
package com.quaneno.app.iosdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bottom sheet of choices; a tap on an item calls its listener with the item's number
 * (counted from 1) and closes the sheet.
 */
public class ActionSheetDialog {

    /**
     * Item text colours, stored as hex strings that are passed to Color.parseColor; addSheetItem
     * falls back to Blue when given a null colour.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getName() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout content;
    private TextView title;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The title row sits at index 0 and stays hidden until setTitle is called; it still counts
        // as a child, which is why item numbers start at 1.
        title = item("", "#888888");
        title.setVisibility(View.GONE);
        content.addView(title);
        // 取消 is added last and only dismisses the dialog, with no listener; addSheetItem keeps it
        // as the final child.
        TextView cancel = item("取消", "#333333");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        content.addView(cancel);
        dialog = new Dialog(context);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        return this;
    }

    /**
     * Shared row style: 16sp centred text with 30px of padding above and below; the colour string
     * must be in a form Color.parseColor accepts.
     */
    private TextView item(String text, String color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(Color.parseColor(color));
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 30, 0, 30);
        return view;
    }

    public ActionSheetDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The number is taken before the row is added: with only the title and 取消 present the
        // count is 2, so the first item gets 1, the second 2, and so on.
        final int which = content.getChildCount() - 1;
        TextView view = item(text, (color == null ? SheetItemColor.Blue : color).getName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the tap then only closes the sheet.
                if (listener != null) {
                    listener.onClick(which);
                }
                dialog.dismiss();
            }
        });
        // Inserting at childCount - 1 places the row just before 取消, so items appear in the order
        // they were added and 取消 stays at the bottom.
        content.addView(view, content.getChildCount() - 1);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
