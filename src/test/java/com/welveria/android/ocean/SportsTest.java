/*
 * Opens the app on its second tab and checks the sports list: its item count, each row's name, and
 * which rows show a section header. It then taps one row and follows the activity that tap starts,
 * checking that the detail screen shows that entry's title and description.
 */
package com.welveria.android.ocean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welveria.android.ocean.shell.MainActivity;
import com.welveria.android.ocean.shell.activity.SportsDetailActivity;
import com.welveria.android.ocean.shell.fragment.SportsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SportsTest {

    @Test
    public void listsSportsInOrderWithTheRecommendRowAndOneHotSection() {
        MainActivity main = Launch.app().get();
        ((RadioButton) main.findViewById(R.id.rb_2)).setChecked(true);
        // The tab switch runs on the main looper, so the clock is advanced before the fragment's
        // list is read.
        Launch.idle(100);
        // Index 1 holds only while the sports fragment is the second fragment in the manager's
        // list.
        SportsFragment sports = (SportsFragment) main.getSupportFragmentManager().getFragments().get(1);
        RecyclerView recycler = sports.getView().findViewById(R.id.recycler);
        String[] names = {"潮汐的秘密", "洋流", "海啸", "深海热泉"};
        assertEquals(names.length, recycler.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            // This returns null for rows not laid out, so all four rows must fit on screen.
            View row = recycler.getLayoutManager().findViewByPosition(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.item_name)).getText().toString());
            View section = row.findViewById(R.id.layout);
            if (i == 0) {
                // 今日推荐 is shown in the recommend row, which has no section.
                assertNull(section);
            } else {
                // Only row 1, the first plain row, shows its section; for example, i = 2 and i = 3
                // expect GONE.
                assertEquals(i == 1 ? View.VISIBLE : View.GONE, section.getVisibility());
            }
        }

        // Position 2 is 海啸, the title the detail screen is then expected to show.
        recycler.getLayoutManager().findViewByPosition(2).performClick();
        SportsDetailActivity detail = Launch.follow(main, SportsDetailActivity.class);
        assertEquals("海啸", ((TextView) detail.findViewById(R.id.app_bar_title)).getText().toString());
        assertEquals("海底地震或火山喷发可能引起巨大的海浪，称为海啸。",
                ((TextView) detail.findViewById(R.id.detail_des)).getText().toString());
    }
}
