/*
 * Drives the agent home's loan and tax calculators through their screens and checks the shown
 * figures against hand-worked formulas. The loan tests reach the screen either by tapping the
 * home's entry or by launching the activity directly. They set options through choose, which opens
 * a list popup and clicks one bound row, and read results through count, which picks a repayment
 * method, types both amounts and presses the count button. The tax tests type unit price and area
 * and compare the price and deed tax texts, including the refusals for empty or out-of-range
 * input.
 */
package com.qf.ytreal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.qf.ytreal.activity.agent.BusinessActivity;
import com.qf.ytreal.activity.agent.MainAgentActivity;
import com.qf.ytreal.activity.agent.ShuiFeiActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The loan calculator (BusinessActivity) and the tax calculator (ShuiFeiActivity) of the agent home. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /** Started before the app's first class load, so the app's server address is this one. */
    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /**
     * The popup most recently shown anywhere in the application, so it has to be read right after
     * the tap that opened it.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a row of the loan screen and picks item `pos` of the list popup it opens (0 is the heading). */
    private static void choose(Activity a, String viewId, int pos) {
        AppRun.click(a, viewId);
        RecyclerView rv = (RecyclerView) latestPopup().getContentView().findViewById(R.id.recycler_clientele);
        // Binds position pos into a freshly created holder and clicks that holder's view, so the
        // pick goes through the adapter's own row binding without needing laid-out children; view
        // type 0 is passed for every row.
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, pos);
        holder.itemView.performClick();
        // Runs pending main-thread work so the screen shows the picked value before the caller
        // reads it.
        AppRun.pump();
    }

    /** Interest total and repayment total after 开始计算. */
    private static String[] count(Activity a, String method, String amount, String fundAmount) {
        // The method is chosen before typing. Amounts are in units of 万, so "100" is the 1000000
        // used in the worked figures.
        AppRun.click(a, method);
        AppRun.type(a, "edit_money", amount);
        // An empty string leaves the fund amount blank, which only matters for the combined loan
        // type.
        AppRun.type(a, "edit_money_gongjijin", fundAmount);
        AppRun.click(a, "button_count");
        // Element 0 is the interest total and element 1 the repayment total.
        return new String[]{AppRun.text(a, "edit_sylx_show"), AppRun.text(a, "edit_sylj_show")};
    }

    @Test
    public void theLoanCalculatorShowsInterestAndRepaymentForACommercialLoan() {
        // Opening from the home page checks the entry row and the defaults: with no picks the
        // screen computes 等额本息 over 20 years at 4.90.
        Activity loan = AppRun.click(AppRun.launch(MainAgentActivity.class, new Intent()), "tv_business");
        AppRun.type(loan, "edit_money", "100");
        AppRun.click(loan, "button_count");
        // 等额本息, P = 1000000, r = 4.90% / 12 = 0.00408333, n = 20 × 12 = 240, (1 + r)^n = 2.65914488:
        // month = P·r·(1+r)^n / ((1+r)^n − 1) = 6544.44; interest = 240 × 6544.4405 − 1000000 = 570665.72
        assertEquals("570665.72", AppRun.text(loan, "edit_sylx_show"));
        // The repayment total is principal plus interest: 1000000 + 570665.72 = 1570665.72.
        assertEquals("1570665.72", AppRun.text(loan, "edit_sylj_show"));
    }

    @Test
    public void eachMethodAndLoanTypeMatchesAHandComputation() {
        Activity loan = AppRun.launch(BusinessActivity.class, new Intent());
        // 商业贷款 等额本金, 100万, 20 years, 4.90: interest = P·r·(n+1)/2 = 1000000 × 0.00408333 × 241 / 2 = 492041.67
        assertEquals("492041.67", count(loan, "text_benjin", "100", "")[0]);

        // Picks count from 1 because row 0 of each popup is its heading; this type pick followed
        // by this year pick leaves the rate at 3.25.
        choose(loan, "text_type", 2);
        choose(loan, "relative_year", 2);
        assertEquals("3.25", AppRun.text(loan, "text_rate"));

        choose(loan, "relative_year", 4);
        // Switching to the combined type shows the commercial rate and the fund rate side by side,
        // each with its own value.
        choose(loan, "text_type", 3);
        assertEquals("4.90", AppRun.text(loan, "text_rate"));
        assertEquals("3.25", AppRun.text(loan, "text_rate_gongjijin"));
        // 组合贷款 等额本息, 60万 at 4.90 + 40万 at 3.25, 20 years: months 3926.6643 and 2268.7830,
        // interest = (240 × 3926.6643 − 600000) + (240 × 2268.7830 − 400000) = 342399.43 + 144507.93 = 486907.36
        String[] combined = count(loan, "text_benxi", "60", "40");
        assertEquals("486907.36", combined[0]);
        assertEquals("1486907.36", combined[1]);
        // 组合贷款 等额本金: 600000 × 0.049/12 × 241/2 + 400000 × 0.0325/12 × 241/2 = 295225 + 130541.67 = 425766.67
        assertEquals("425766.67", count(loan, "text_benjin", "60", "40")[0]);
    }

    @Test
    public void theLoanRatePickerAndTheEmptyFields() {
        Activity loan = AppRun.launch(BusinessActivity.class, new Intent());
        // Pressing count with no amount only shows a toast and computes nothing.
        AppRun.click(loan, "button_count");
        assertEquals("贷款金额不能为空", AppRun.latestToast());
        choose(loan, "text_rate", 2);
        assertEquals("3.43", AppRun.text(loan, "text_rate"));
        // Picking a year replaces a rate picked earlier: 3.43 becomes 4.75.
        choose(loan, "relative_year", 1);
        assertEquals("4.75", AppRun.text(loan, "text_rate"));
        choose(loan, "text_rate", 4);
        assertEquals("4.04", AppRun.text(loan, "text_rate"));
        choose(loan, "text_type", 3);
        // The combined type with the fund amount left empty gives the same empty-amount toast as
        // an empty commercial amount.
        count(loan, "text_benxi", "60", "");
        assertEquals("贷款金额不能为空", AppRun.latestToast());
        choose(loan, "text_type", 2);
        assertEquals("2.75", AppRun.text(loan, "text_rate"));
        // Captured before the tap so the assert can show that no new popup appeared.
        PopupWindow last = latestPopup();
        AppRun.click(loan, "text_rate");
        assertSame(last, latestPopup()); // the fund rate has no picker
    }

    @Test
    public void theTaxCalculatorShowsPriceAndDeedTax() {
        Activity tax = AppRun.click(AppRun.launch(MainAgentActivity.class, new Intent()), "tv_shuifei");
        AppRun.type(tax, "edit_money", "10000");
        AppRun.type(tax, "edit_area", "90");
        AppRun.click(tax, "text_count");
        // 首套房, 90 ㎡ at 10000 元/㎡: price 900000, deed tax 1% = 9000
        assertEquals("900000元", AppRun.text(tax, "text_house"));
        // The deed tax prints with one decimal and the price without: 900000 × 1% shows as
        // 9000.0元.
        assertEquals("9000.0元", AppRun.text(tax, "text_qishui"));
        // Only deed tax is charged in this case, so the sum equals it.
        assertEquals("9000.0元", AppRun.text(tax, "text_sum"));
    }

    @Test
    public void theTaxRuleFirstHomeUpToNinetyMetresOnePercentElseOneAndAHalf() {
        Activity tax = AppRun.launch(ShuiFeiActivity.class, new Intent());
        AppRun.click(tax, "text_count");
        assertEquals("单价或米数不能为空", AppRun.latestToast());
        // {tab, unit price, area, price, deed tax}: 首套 > 90 ㎡ 1.5%; 非首套 1.5% at any area (首套 ≤ 90 ㎡ 1%: above)
        for (String[] c : new String[][]{{"text_first", "10000", "91", "910000元", "13650.0元"},
                {"text_second", "10000", "60", "600000元", "9000.0元"}}) {
            // Picks the 首套 or 非首套 tab before typing; the tab choice carries over into later rounds
            // and into the final check.
            AppRun.click(tax, c[0]);
            AppRun.type(tax, "edit_money", c[1]);
            AppRun.type(tax, "edit_area", c[2]);
            AppRun.click(tax, "text_count");
            // Worked: 91 × 10000 = 910000, × 1.5% = 13650.0; 60 × 10000 = 600000, × 1.5% = 9000.0,
            // even though 60 ㎡ is under 90.
            assertEquals(c[3], AppRun.text(tax, "text_house"));
            assertEquals(c[4], AppRun.text(tax, "text_qishui"));
        }
        AppRun.type(tax, "edit_area", "10000000000"); // more than a whole number holds
        AppRun.click(tax, "text_count");
        // The empty-field toast appears again, so an area that fails to parse is refused the same
        // way as a missing one.
        assertEquals("单价或米数不能为空", AppRun.latestToast());
    }
}
