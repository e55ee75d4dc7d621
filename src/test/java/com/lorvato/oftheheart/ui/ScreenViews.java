package com.lorvato.oftheheart.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/** Test support for the home-tab screens: rows of a list (laid out large), and the title bar's right text. */
public final class ScreenViews {

    private ScreenViews() {
    }

    /** The screen's fragment of that class, among those it has made. */
    public static <F extends Fragment> F fragment(FragmentActivity screen, Class<F> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /** Each row's texts joined with "|", in adapter order. */
    public static List<String> rows(RecyclerView list) {
        layout(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            StringBuilder row = new StringBuilder();
            collect(list.findViewHolderForAdapterPosition(i).itemView, row);
            rows.add(row.toString());
        }
        return rows;
    }

    /** The view with that id in row position (the whole row for id 0). */
    public static <V extends View> V rowView(RecyclerView list, int position, int id) {
        layout(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? (V) row : row.findViewById(id);
    }

    /** Taps row position as the user would. */
    public static void clickRow(RecyclerView list, int position) {
        rowView(list, position, 0).performClick();
    }

    /** Taps the right text of the first title bar under root. */
    public static void clickTitleRight(View root) {
        titleBar(root).getChildAt(2).performClick();
    }

    public static TitleBar titleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TitleBar bar = titleBar(((ViewGroup) view).getChildAt(i));
            if (bar != null) {
                return bar;
            }
        }
        return null;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 8000);
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? "|" : "").append(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
