/*
 * Test helpers that start the main screen, open router aliases from it, and read or fill view
 * trees. A test calls main() first and passes that activity to open(), which returns whatever
 * screen the route started. texts() flattens every visible TextView under a view into one
 * "|"-joined string, and tests match substrings of it. row() uses that string to find a list row.
 * first() searches the view tree depth-first for a view of a given type, and both type() and
 * list() build on it.
 */
package com.jalmevio.sht.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.biao.intent.router.Router;
import com.jalmevio.splash.MainActivity;
import com.jalmevio.sht.testing.ShopTest;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

/** Small view helpers shared by the mine area's job tests. */
public final class MineViews {
    private MineViews() {
    }

    /** The main screen, from which the app opens every route. */
    public static Activity main() {
        Activity main = ShopTest.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // nextStarted is read once and thrown away straight after launch, so a test's own later
        // nextStarted reads begin after anything the main screen starts by itself.
        ShopTest.nextStarted();
        return main;
    }

    /** Opens a route alias the way the app does and starts the screen it asked for. */
    public static <T extends Activity> T open(Activity from, String alias) {
        // The route starts its screen through the router, and follow then brings that started
        // screen up and hands it back cast to whatever type the caller assigns it to.
        Router.with(from).open(alias);
        return ShopTest.follow();
    }

    /** Every shown text under the view, joined with "|". */
    public static String texts(View view) {
        // Each text is followed by a bar, so two TextViews reading "A" and "B" give "A|B|". Tests
        // therefore match on "|x|" to avoid catching x inside a longer text.
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    public static String texts(Activity activity) {
        // The decor view also takes in any toolbar or title shown outside the content frame.
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE cuts off its whole subtree, so a visible child of a GONE
        // parent is never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText and Button both extend TextView, so typed input and button captions end up in
        // the string too.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are walked in index order, which gives the string the same top-to-bottom
            // order a layout normally draws in.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Types into the form row (an include holding an EditText) with that id. */
    public static void type(View root, int rowId, String text) {
        // If the row id is absent, findViewById returns null and first returns null for it. The
        // assertion then fails with the row id instead of a NullPointerException.
        EditText edit = first(root.findViewById(rowId), EditText.class);
        assertTrue("no input in row " + rowId, edit != null);
        edit.setText(text);
    }

    public static void type(Activity activity, int rowId, String text) {
        type(activity.getWindow().getDecorView(), rowId, text);
    }

    public static <T extends View> T first(View view, Class<T> type) {
        // The search is pre-order, so the root itself wins if it matches, and visibility is not
        // checked, unlike in collect.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no view of that type exists in the subtree, or that a null view was passed
        // in.
        return null;
    }

    /** The list row (attached child) of a dialog's or screen's RecyclerView whose texts contain the label. */
    public static View row(RecyclerView list, String label) {
        // Only attached children are searched, which means rows laid out on screen; rows scrolled
        // off are never found.
        for (int i = 0; i < list.getChildCount(); i++) {
            // The label is matched as a substring and the first row wins, so a short label can
            // match an earlier row than intended.
            if (texts(list.getChildAt(i)).contains(label)) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists the whole list's text, which shows what the rows actually
        // held.
        throw new AssertionError("no row " + label + " in " + texts(list));
    }

    public static RecyclerView list(Dialog dialog) {
        // The dialog's window holds its own view tree apart from the activity, so the search
        // starts from that window's decor view.
        return first(dialog.getWindow().getDecorView(), RecyclerView.class);
    }
}
