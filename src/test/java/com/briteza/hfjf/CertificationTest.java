/*
 * Checks certification for a new user. CertificationActivity refuses until a card is bound. After
 * binding through the app's requests, the page fills name and ID from the card, takes a region
 * from the wheel dialog, certifies and stores the account id. A later visit shows the page as
 * done.
 */
package com.briteza.hfjf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.briteza.hfjf.activity.CertificationActivity;
import com.briteza.hfjf.activity.CertificationSucceedActivity;
import com.briteza.hfjf.application.LApplication;
import com.briteza.hfjf.model.SmsModel;
import com.briteza.hfjf.model.TBindModel;
import com.briteza.hfjf.util.PreferencesUtils;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CertificationTest extends AppTestSupport {

    @Test
    public void certifiesThroughTheRegionWheel() throws Exception {
        signUp();
        String phone = PreferencesUtils.getString(LApplication.getInstance(), "phone");
        CertificationActivity page = start(CertificationActivity.class, null);
        View root = page.getWindow().getDecorView();
        // The phone field is filled from the stored login, so the page is ready once it matches.
        waitFor(() -> text(root, R.id.phone_edtext).equals(phone));
        page.findViewById(R.id.qianzhang_btn).performClick();
        waitFor(() -> "姓名和身份证号不能为空，请先绑定银行卡".equals(ShadowToast.getTextOfLatestToast()));

        // The card is bound straight through the request models, without BankInfoActivity, using
        // the SMS code the backend just issued.
        reply(SmsModel.getSms("user_register", "6222000011112222", phone));
        reply(TBindModel.getTBind2("李四", "330101199202022345", "6222000011112222", "BOC", "0033", "3301",
                phone, server.lastSmsCode(phone), "AAAAAAAA", "01"));
        // Reopened so the page loads again after the binding.
        page = start(CertificationActivity.class, null);
        View form = page.getWindow().getDecorView();
        waitFor(() -> text(form, R.id.name_edtext).equals("李四"));
        assertEquals("330101199202022345", text(form, R.id.people_code_edtext));
        page.findViewById(R.id.address_btn).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        assertTrue(wheel.isShowing());
        ((ListView) wheel.findViewById(R.id.wheelview)).performItemClick(null, 1, 1);
        assertEquals("香港", text(form, R.id.address_text));
        page.findViewById(R.id.qianzhang_btn).performClick();
        CertificationActivity certifying = page;
        waitFor(certifying::isFinishing);
        Intent succeeded = next(page);
        assertEquals(CertificationSucceedActivity.class.getName(), succeeded.getComponent().getClassName());
        ArrayList<View> words = new ArrayList<>();
        start(CertificationSucceedActivity.class, succeeded).getWindow().getDecorView().findViewsWithText(words, "认证签章成功", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, words.size());
        String accountid = PreferencesUtils.getString(page, "accountid");
        // Certification yields an account id starting with EQ, kept both in preferences and on the
        // application.
        assertTrue(accountid.startsWith("EQ"));
        assertEquals(accountid, LApplication.getInstance().getAccount());

        // A third visit shows the finished state and disables the button.
        page = start(CertificationActivity.class, null);
        assertEquals("您已经认证过签章", text(page.getWindow().getDecorView(), R.id.qianzhang_btn));
        assertFalse(page.findViewById(R.id.qianzhang_btn).isClickable());
    }
}
