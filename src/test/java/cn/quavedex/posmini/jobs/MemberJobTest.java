package cn.quavedex.posmini.jobs;

import static cn.quavedex.posmini.jobs.AppDriver.click;
import static cn.quavedex.posmini.jobs.AppDriver.visibleTexts;
import static cn.quavedex.posmini.jobs.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.MainActivity;
import cn.quavedex.posmini.activity.MemberDetailActivity;
import cn.quavedex.posmini.activity.PayActivity;

import com.px.order.ServerOrder;
import com.px.vip.Vip;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import posserver.PosState;

/**
 * J9: on the pay screen of a 40-yuan bill the waiter looks the member up: a lost card is refused,
 * card 8001 is found and shown with its level, stored value and points; 1000 of its points pay 10
 * yuan and its stored value the other 30, which go back to the pay screen and settle the bill: the
 * stand-in takes them off the card and the app is back on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberJobTest {
    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
    }

    @Test
    public void aMemberPaysWithStoredValueAndPoints() throws Exception {
        app = new AppDriver();
        PosState state = app.pos.getState();
        ServerOrder sent = new ServerOrder();
        sent.setTableId("101");
        sent.setPeople(2);
        sent.setFoods(state.newWebOrder("101", 2, "F1", "F2").getFoods());
        String billId = state.order(sent, "店长").billId;
        MainActivity main = app.pairedAndLoggedIn();
        waitFor(() -> ((CompoundButton) main.findViewById(R.id.tab_table)).isChecked()); // base data loaded

        // the bill's 结账 (DetailsActivity.enterPayActivity) opens the pay screen so
        Intent payIntent = new Intent(main, PayActivity.class);
        payIntent.putExtra("OrderID", billId);
        payIntent.putExtra("TableName", "101");
        PayActivity pay = app.start(payIntent);
        // tv_other shows once the bill has loaded.
        waitFor(() -> pay.findViewById(R.id.tv_other).isShown());

        // memberDialog taps the entry on each poll until the lookup dialog is showing.
        waitFor(() -> memberDialog(pay) != null);
        Dialog lookup = memberDialog(pay);
        ((EditText) lookup.findViewById(R.id.card_no)).setText("13900000002"); // 李四's card is lost
        click(lookup.findViewById(R.id.ensure));
        waitFor(() -> "会员卡已挂失！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Waits past the tap guard, so memberDialog's next tap opens the dialog again.
        Thread.sleep(550);
        waitFor(() -> memberDialog(pay) != null);
        Dialog lookup2 = memberDialog(pay);
        ((EditText) lookup2.findViewById(R.id.card_no)).setText("8001");
        // Past the guard again before ensure is tapped.
        Thread.sleep(550);
        click(lookup2.findViewById(R.id.ensure));
        MemberDetailActivity member = app.startedActivity(MemberDetailActivity.class);
        // Card 8001 with level 金卡, stored value 100.00 and 2000 points.
        waitFor(() -> visibleTexts(member).containsAll(Arrays.asList("8001", "金卡", "100.00", "2000")));
        waitFor(() -> AppDriver.topWindow() == member.getWindow().getDecorView()); // its loading dialog has gone
        ((EditText) member.findViewById(R.id.use_score)).setText("1000");
        click(member.findViewById(R.id.exchange));
        // 1000 points pay 10 yuan, so 40 − 10 = 30.00 is left for the stored value.
        assertEquals("30.00", ((EditText) member.findViewById(R.id.use_money)).getText().toString());
        click(member.findViewById(R.id.ensure));
        assertTrue(member.isFinishing());
        Intent back = shadowOf(member).getResultIntent(); // what the pay screen gets back
        assertEquals("8001", ((Vip) back.getSerializableExtra("member")).getId());
        // The amounts are in fen: 3000 is 30.00 yuan.
        assertEquals(3000, back.getIntExtra("member_pay", 0));
        assertEquals(1000, back.getIntExtra("member_score", 0));
        // 1000 points used; their 10.00 yuan is also 1000 in fen.
        assertEquals(1000, back.getIntExtra("member_score_pay", 0));

        app.back(member, pay); // the pay screen takes them and nothing is left to pay
        waitFor(() -> pay.findViewById(R.id.settlement).isShown());
        // 30 of stored value and 10 from points, 40.00 in all.
        assertEquals("¥ 40.00", ((TextView) pay.findViewById(R.id.member_pay)).getText().toString());
        click(pay.findViewById(R.id.settlement));
        app.startedActivity(MainActivity.class);
        // 100 − 30 = 70 left on the card.
        assertEquals(70.0, state.findMember("8001").balance, 0.001);
        // 2000 − 1000 = 1000 points left.
        assertEquals(1000, state.findMember("8001").score);
        // The bill is received in full.
        assertEquals(40.0, state.findOrder(billId).getRecieveMony(), 0.001);
    }

    /** A tap on the member entry, once the bill has loaded, shows the member lookup dialog. */
    private static Dialog memberDialog(PayActivity pay) {
        Dialog shown = ShadowDialog.getLatestDialog();
        // Only a showing dialog with a card_no field counts, so a loading dialog is passed over.
        if (shown != null && shown.isShowing() && shown.findViewById(R.id.card_no) != null) {
            return shown;
        }
        // Returns null after tapping, so waitFor polls again and the dialog is checked on the next
        // pass.
        click(pay.findViewById(R.id.tv_other));
        return null;
    }
}
