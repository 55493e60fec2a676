/*
 * Walks a new user through binding a bank card on BankInfoActivity. The bank is chosen in a
 * dialog, and province and city in two picker activities. The form's checks are met in order, an
 * SMS code is requested, and a wrong code then the right one is submitted. It ends by checking the
 * hand-off to InnerWebActivity and reading the stored card back from the backend.
 */
package com.briteza.hfjf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.briteza.hfjf.activity.Address2Activity;
import com.briteza.hfjf.activity.AddressActivity;
import com.briteza.hfjf.activity.BankInfoActivity;
import com.briteza.hfjf.activity.InnerWebActivity;
import com.briteza.hfjf.application.LApplication;
import com.briteza.hfjf.model.BankInfoModel;
import com.briteza.hfjf.model.BankModel;
import com.briteza.hfjf.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BankBindTest extends AppTestSupport {

    private static void type(Activity page, int id, String value) {
        ((EditText) page.findViewById(id)).setText(value);
    }

    /** Opens a picker level and taps a row once its rows have come. */
    private static <T extends Activity> T pick(Class<T> cls, Intent opened, int row, int rows) throws Exception {
        // Rows arrive by request, so the tap waits until the list holds exactly the expected
        // count.
        T picker = start(cls, opened);
        ListView list = (ListView) picker.findViewById(R.id.listview);
        waitFor(() -> list.getCount() == rows);
        // Position and id are both the row index, and no row view is needed for the click.
        list.performItemClick(null, row, row);
        return picker;
    }

    @Test
    public void bindsACardWithAddressAndSmsCode() throws Exception {
        signUp();
        String phone = PreferencesUtils.getString(LApplication.getInstance(), "phone");
        ActivityController<BankInfoActivity> controller = Robolectric.buildActivity(BankInfoActivity.class).setup();
        BankInfoActivity page = controller.get();
        View root = page.getWindow().getDecorView();
        // The default bank text is awaited because it is not there right after setup.
        waitFor(() -> text(root, R.id.txt_bank).equals("中国工商银行"));
        page.findViewById(R.id.bank_btn).performClick();
        Dialog banks = ShadowDialog.getLatestDialog();
        ((AdapterView<?>) banks.findViewById(R.id.gridView)).performItemClick(null, 2, 2);
        assertEquals("中国银行", text(root, R.id.txt_bank));
        assertFalse(banks.isShowing());

        page.findViewById(R.id.address_btn).performClick();
        Intent toAddress = shadowOf(page).getNextStartedActivityForResult().intent;
        AddressActivity provinces = pick(AddressActivity.class, toAddress, 2, 4);
        Intent toCities = shadowOf(provinces).getNextStartedActivityForResult().intent;
        assertEquals(Address2Activity.class.getName(), toCities.getComponent().getClassName());
        Address2Activity cities = pick(Address2Activity.class, toCities, 1, 2);
        // Robolectric does not pass results between activities by itself, so each level's result
        // is forwarded by hand, city level first.
        shadowOf(provinces).receiveResult(toCities, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        shadowOf(page).receiveResult(toAddress, shadowOf(provinces).getResultCode(), shadowOf(provinces).getResultIntent());
        assertEquals("浙江省宁波市", text(root, R.id.txt_address));

        type(page, R.id.txt_name, "张三");
        type(page, R.id.txt_idno, "330201199001011234");
        type(page, R.id.txt_cardid, "6216600000001234");
        page.findViewById(R.id.tj_btn).performClick();
        // Submitting before an SMS code was requested is refused first, ahead of the other field
        // checks.
        assertEquals("请点击发送短信", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.btn_code).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(page, R.id.txt_usrmp, phone);
        page.findViewById(R.id.btn_code).performClick();
        // The countdown reads 110 to 119 while the button is disabled.
        waitFor(() -> text(root, R.id.btn_code).matches("11\\d"));
        assertFalse(page.findViewById(R.id.btn_code).isClickable());

        page.findViewById(R.id.tj_btn).performClick();
        assertEquals("请填写短信验证码", ShadowToast.getTextOfLatestToast());
        type(page, R.id.txt_sms, "x");
        page.findViewById(R.id.tj_btn).performClick();
        // The rejection comes from the backend, so the toast is awaited rather than read at once.
        waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(page, R.id.txt_sms, server.lastSmsCode(phone));
        page.findViewById(R.id.tj_btn).performClick();
        waitFor(page::isFinishing);
        Intent form = next(page);
        assertEquals(InnerWebActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(page.getString(R.string.host) + "/confirm/bind", form.getStringExtra("action"));
        assertEquals("cardId=6216600000001234", form.getStringExtra("data"));
        // The backend drops the code once the binding has used it.
        assertNull(server.lastSmsCode(phone));
        // A fresh request confirms that the bank and address choices reached the backend.
        BankInfoModel card = ((BankModel) reply(BankModel.getBankModel())).getBank();
        assertEquals("BOC", card.getBankid());
        assertEquals("0033", card.getProvid());
        assertEquals("3320", card.getAreaid());
        // Destroys the page so it does not outlive this test.
        controller.pause().stop().destroy();
    }
}
