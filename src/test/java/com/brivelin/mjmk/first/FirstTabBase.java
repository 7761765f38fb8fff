package com.brivelin.mjmk.first;


import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivelin.mjmk.AppTest;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.first.FirstTabFragment;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the home tab's screens: lists, their rows and the texts they show.
 */
abstract class FirstTabBase extends AppTest {

    protected void openHome() {
        openHome(CUSTOMER);
    }

    /** Logs the user in and waits for the home tab's content. */
    protected void openHome(String phone) {
        login(phone, PASSWORD);
        waitForScreen(FirstTabFragment.class);
        waitUntil(() -> count(R.id.recyclerview) > 0);
    }

    /** Pulls the list down: the spinner shows and the screen is told to refresh; waits until the spinner stops. */
    protected void pullToRefresh() {
        SwipeRefreshLayout swipe = view(R.id.swipeLayout);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) top()).onRefresh();
        waitUntil(() -> !swipe.isRefreshing());
    }

    /** The row at pos of a list on the top screen, scrolled into view. */
    protected View row(int listId, int pos) {
        return row((RecyclerView) view(listId), pos);
    }

    /** The text of view textId in every row of a list. */
    protected List<String> column(int listId, int textId) {
        return column((RecyclerView) view(listId), textId);
    }

    protected List<String> column(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Waits for the empty next page that a list scrolled to its end asks for, so no answer is still coming. */
    protected void waitForLastPage() {
        waitForToast(activity.getString(R.string.sjjzw));
        ShadowToast.reset();
    }

    protected void tap(View v) {
        v.performClick();
        idle();
    }

    /** Taps the home tab's item showing this text (grid cell or gift), scrolling to it. */
    protected void tapHomeItem(String text) {
        RecyclerView list = view(R.id.recyclerview);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View found = find(row(list, i), text);
            if (found != null) {
                tap((View) found.getParent());
                return;
            }
        }
        throw new AssertionError("no home item " + text);
    }

    /** The title bar's items: 0 left, 1 title, 2 right. */
    protected TextView titleBarItem(int index) {
        return (TextView) ((ViewGroup) view(R.id.titlebar)).getChildAt(index);
    }

    protected static List<String> texts(View v) {
        List<String> texts = new ArrayList<>();
        if (v instanceof TextView) {
            texts.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return texts;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
