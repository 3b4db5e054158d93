/*
 * Implements a loan repayment calculator screen. The user picks a loan type, a term and a rate
 * from popup lists and enters amounts in units of 10000; the calculate button then fills in total
 * interest and total repayment. Two fields carry state between the handlers: flag selects equal
 * installments ("1") or equal principal ("2") and is set by onClick, while isZuHe marks a combined
 * commercial plus provident-fund loan and is set when a popup closes. The popup dismiss listeners
 * rewrite the rate fields as text from the chosen type and term, and the handler built in
 * binding_count parses those fields back. Tapping outside a focused EditText hides the soft
 * keyboard.
 */
package com.qf.ytreal.activity.agent;

import android.app.Activity;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qf.ytreal.R;
import com.qf.ytreal.common.MyApplication;
import com.qf.ytreal.custom.view.ClientelePopupwindow;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.utils.CL;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessActivity extends BaseFragmentActivity implements
        View.OnClickListener {
    @Bind(R.id.edit_money)
    EditText editMoney;

    @Bind(R.id.edit_money_gongjijin)
    EditText edit_money_gongjijin;

    @Bind(R.id.text_years)
    TextView textYears;

    @Bind(R.id.text_rate)
    TextView textRate;

    @Bind(R.id.button_count)
    TextView buttonCount;

    @Bind(R.id.edit_sylx_show)
    TextView editSylxShow;

    @Bind(R.id.edit_sylj_show)
    TextView editSyljShow;

    @Bind(R.id.layout_main)
    LinearLayout layoutMain;

    @Bind(R.id.text_benxi)
    TextView text_benxi;

    @Bind(R.id.text_benjin)
    TextView text_benjin;

    @Bind(R.id.text_type)
    TextView text_type;

    @Bind(R.id.text_rate_title)
    TextView text_rate_title;

    @Bind(R.id.text_rate_gongjijin)
    TextView text_rate_gongjijin;

    @Bind(R.id.text_daikuai_jine)
    TextView text_daikuai_jine;

    @Bind(R.id.relative_gongjijin)
    RelativeLayout relative_gongjijin;

    @Bind(R.id.relative_year)
    RelativeLayout relative_year;

    @Bind(R.id.relative_gongjijin_jine)
    RelativeLayout relative_gongjijin_jine;

    /**
     * Repayment method chosen by the two tabs in onClick: "1" for equal monthly installments, "2"
     * for equal monthly principal. It starts at "1"; any other value makes the calculate handler
     * compute nothing.
     */
    private String flag = "1";
    /**
     * True only after a popup closes while text_type shows the combined-loan label. It makes the
     * calculator read the second amount and rate fields and add the two loans' results.
     */
    private boolean isZuHe = false;


    /**
     * Order matters here. The layout must be set before ButterKnife.bind looks up the required
     * views, and binding_count must follow bind because it attaches a listener to buttonCount,
     * which is null until then. The activity also registers itself with the application-wide
     * MyApplication instance.
     */
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_business);
        MyApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        binding_count();
    }

    /**
     * Wires the title bar's left button to finishActivity and sets the screen title.
     */
    @Override
    public void findViewById() {
        setLeftBtn(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finishActivity();
            }
        });
        setViewTitle("贷款计算器");
    }

    @Override
    public void setListener() {

    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        return null;
    }

    @Override
    protected boolean isTitleView() {
        return true;
    }

    /**
     * Offers the term list; its first entry is a heading and the rest are years, which the
     * calculator multiplies by 12. The list goes through showPop, whose dismiss listener also
     * resets the rates for the current loan type. Choosing a term therefore replaces any
     * multiplied rate picked earlier with the base rate for that term.
     */
    protected void binding_years(TextView textYear) {
        ArrayList<String> list = new ArrayList<String>();
        list.add("贷款年限");
        list.add("5");
        list.add("10");
        list.add("15");
        list.add("20");
        list.add("25");
        list.add("30");
        showPop(list, textYear);
    }

    /**
     * Offers multiples of the base rate. The popup opens only when text_rate_title reads the
     * commercial-rate title, which showPop sets for commercial and combined loans. In
     * provident-fund mode a tap on the rate does nothing, so the fixed fund rate stays in place.
     */
    protected void binding_rate(TextView textRate) {
        ArrayList<String> list = new ArrayList<String>();
        list.add("利率选择");
        list.add("基准利率");
        list.add("7折利率");
        list.add("8折利率");
        list.add("8.5折利率");
        list.add("8.8折利率");
        list.add("9折利率");
        list.add("9.5折利率");
        list.add("1.05倍利率");
        list.add("1.1倍利率");
        list.add("1.2倍利率");
        list.add("1.3倍利率");
        if (text_rate_title.getText().equals("商贷利率(%)")) {
            showRete(list, textRate);
        }
    }

    /**
     * Shows the multiplier list centred over layoutMain with the window dimmed, and on dismiss
     * turns the label the view now shows into an annual rate in percent. The table depends on the
     * term: below 10 years the base is 4.75, from 10 years on it is 4.9. Each label scales that
     * base, e.g. the 7折 label gives 4.75 × 0.7 ≈ 3.32 or 4.9 × 0.7 = 3.43.
     */
    private void showRete(final ArrayList<String> data, final TextView view) {
        final ClientelePopupwindow popupwindow = new ClientelePopupwindow(this, data, view);
        String baseRete = textRate.getText().toString();
        // A non-numeric rate text makes this parse throw NumberFormatException, so the popup is
        // then never shown.
        Double.parseDouble(baseRete);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackground(BusinessActivity.this, 1);
                CL.i(view.getText().toString());
                // Reached from binding_rate, view is textRate itself, so the label read here is
                // replaced below by its number. A label matching no branch leaves the text
                // unchanged, and the calculate handler then fails to parse it and shows its rate
                // toast.
                String rete = view.getText().toString();
                String s = textYears.getText().toString();
                // Requires textYears to hold a whole number; other text makes parseInt throw
                // inside the listener.
                int year = Integer.parseInt(s);
                // Terms under 10 years (only 5 among the offered years) use the lower rate table.
                if (year < 10) {
                    if (rete.equals("基准利率")) {
                        textRate.setText("4.75");
                    } else if (rete.equals("7折利率")) {
                        textRate.setText("3.32");
                    } else if (rete.equals("8折利率")) {
                        textRate.setText("3.8");
                    } else if (rete.equals("8.5折利率")) {
                        textRate.setText("4.04");
                    } else if (rete.equals("8.8折利率")) {
                        textRate.setText("4.18");
                    } else if (rete.equals("9折利率")) {
                        textRate.setText("4.28");
                    } else if (rete.equals("9.5折利率")) {
                        textRate.setText("4.51");
                    } else if (rete.equals("1.05倍利率")) {
                        textRate.setText("4.99");
                    } else if (rete.equals("1.1倍利率")) {
                        textRate.setText("5.23");
                    } else if (rete.equals("1.2倍利率")) {
                        textRate.setText("5.7");
                    } else if (rete.equals("1.3倍利率")) {
                        textRate.setText("6.17");
                    }
                } else {
                    if (rete.equals("基准利率")) {
                        textRate.setText("4.9");
                    } else if (rete.equals("7折利率")) {
                        textRate.setText("3.43");
                    } else if (rete.equals("8折利率")) {
                        textRate.setText("3.92");
                    } else if (rete.equals("8.5折利率")) {
                        textRate.setText("4.17");
                    } else if (rete.equals("8.8折利率")) {
                        textRate.setText("4.31");
                    } else if (rete.equals("9折利率")) {
                        textRate.setText("4.41");
                    } else if (rete.equals("9.5折利率")) {
                        textRate.setText("4.66");
                    } else if (rete.equals("1.05倍利率")) {
                        textRate.setText("5.15");
                    } else if (rete.equals("1.1倍利率")) {
                        textRate.setText("5.39");
                    } else if (rete.equals("1.2倍利率")) {
                        textRate.setText("5.88");
                    } else if (rete.equals("1.3倍利率")) {
                        textRate.setText("6.37");
                    }

                }

            }
        });
        // Dims the activity window to half opacity while the popup is open; the dismiss listener
        // restores full opacity.
        setBackground(this, 0.5f);
        popupwindow.showAtLocation(layoutMain, Gravity.CENTER, 0, 0);
    }

    /**
     * Attaches the calculate handler to buttonCount. Each tap re-reads every input from the views
     * and validates it. It then writes two totals rounded by getDecimal: total interest to
     * editSylxShow, and total repayment (interest plus principal) to editSyljShow.
     */
    private void binding_count() {
        buttonCount.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                double ld_money;
                try {
                    // The amount field is in units of 10000, so "12" becomes 120000. An empty or
                    // non-numeric field makes valueOf throw, and the handler stops with a toast,
                    // leaving the previous results shown.
                    ld_money = Double.valueOf(editMoney.getText().toString()) * 10000;
                } catch (Exception e) {
                    Toast.makeText(BusinessActivity.this, "贷款金额不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                double ld_rate;
                try {
                    // The rate field holds an annual percentage: "4.9" becomes 0.049 here and is
                    // divided by 12 later for the monthly rate.
                    ld_rate = Double.valueOf(textRate.getText().toString()) / 100;
                } catch (Exception e) {
                    Toast.makeText(BusinessActivity.this, "贷款利率不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                int ll_months;
                int ll_years;
                try {
                    String year = textYears.getText().toString();

                    ll_years = Integer.parseInt(year);
                    // A term of 0 years is treated as 6 months; any other term is years times 12,
                    // so 20 becomes 240 months.
                    if (ll_years == 0) {
                        ll_months = 6;
                    } else {
                        ll_months = ll_years * 12;
                    }

                } catch (Exception e) {
                    Toast.makeText(BusinessActivity.this, "年份选择错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                CL.i("贷款金额 : " + ld_money + "   利率:  " + ld_rate + "   年限:" + ll_years);
                //等额本息借款
                if (flag.equals("1")) {
                    // Equal installment branch, taken when flag is "1"; this inner test picks the
                    // single-loan case. Neither repayment branch runs if flag holds another value.
                    if (isZuHe == false) {

                        // Arrays indexed by month from 0: payment, principal part and interest
                        // part. Remaining principal has one extra slot so that month i can carry
                        // its balance into slot i.
                        double ld_month_money[] = new double[ll_months];
                        double ld_month_bj[] = new double[ll_months];
                        double ld_month_lx[] = new double[ll_months];
                        double ld_month_sybj[] = new double[ll_months + 1];

                        // With monthly rate r, n months and principal P, the payment is P r
                        // (1+r)^n / ((1+r)^n − 1). Month i repays principal P r (1+r)^(i−1) /
                        // ((1+r)^n − 1), and the rest is interest. Example: P = 12000, r = 0.01
                        // and n = 12 give (1.01)^12 ≈ 1.1268 and a payment of about 1066.19.
                        ld_rate = ld_rate / 12;
                        ld_month_sybj[0] = ld_money;
                        for (int i = 1; i <= ll_months; i++) {
                            ld_month_money[i - 1] = ld_money * ld_rate * Math.pow(1 + ld_rate, ll_months) / (Math.pow(1 + ld_rate, ll_months) - 1);

                            ld_month_bj[i - 1] = ld_money * ld_rate * Math.pow(1 + ld_rate, i - 1) / (Math.pow(1 + ld_rate, ll_months) - 1);

                            ld_month_lx[i - 1] = ld_money * ld_rate * (Math.pow(1 + ld_rate, ll_months) - Math.pow(1 + ld_rate, i - 1)) / (Math.pow(1 + ld_rate, ll_months) - 1);

                            // Subtracts this month's principal from the balance held in slot i−1,
                            // then copies the result forward so the next iteration starts from it.
                            // After n months the last slot holds roughly zero.
                            ld_month_sybj[i - 1] = ld_month_sybj[i - 1] - ld_month_bj[i - 1];

                            ld_month_sybj[i] = ld_month_sybj[i - 1];
                        }
                        // Every payment is equal, so total interest is n times the first payment
                        // minus P; in the example 12 × 1066.19 − 12000 ≈ 794.2. A rate of 0 makes
                        // the payment 0/0, which is NaN, and getDecimal shows it as 0.
                        double ld_all_lx_money = ll_months * ld_month_money[0] - ld_money;

                        //还款利息总额
                        editSylxShow.setText(String.valueOf(number_dec.getDecimal(ld_all_lx_money)));

                        //还款总金额
                        editSyljShow.setText(String.valueOf(number_dec.getDecimal(ld_all_lx_money + ld_money)));
                    } else {
                        // Combined loan: the commercial amount comes from editMoney and the fund
                        // amount from edit_money_gongjijin, both in units of 10000. If either is
                        // empty or non-numeric, the handler stops with the amount toast.
                        double ld_sy_money;
                        double ld_gjj_money;
                        try {
                            ld_sy_money = Double.valueOf(editMoney.getText().toString());
                            ld_gjj_money = Double.valueOf(edit_money_gongjijin.getText().toString());
                            ld_sy_money = ld_sy_money * 10000;
                            ld_gjj_money = ld_gjj_money * 10000;
                        } catch (Exception e) {
                            Toast.makeText(BusinessActivity.this, "贷款金额不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //先判断商贷 再判断公积金
                        double ld_sy_rate;
                        double ld_gjj_rate;
                        try {
                            // The commercial rate is textRate and the fund rate is
                            // text_rate_gongjijin, each an annual percentage.
                            ld_sy_rate = Double.valueOf(textRate.getText().toString());
                            ld_gjj_rate = Double.valueOf(text_rate_gongjijin.getText().toString());
                            ld_sy_rate = ld_sy_rate / 100;
                            ld_gjj_rate = ld_gjj_rate / 100;
                        } catch (Exception e) {
                            Toast.makeText(BusinessActivity.this, "贷款利率不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        int ll_months_sy;
                        int ll_years_sy;
                        int ll_months_gjj;
                        int ll_years_gjj;
                        try {
                            // Both loans share the single term field, so ll_months_sy and
                            // ll_months_gjj always come out equal here.
                            String year = textYears.getText().toString();
                            ll_years = Integer.parseInt(year);
                            ll_years_sy = ll_years;
                            ll_years_gjj = ll_years;
                            if (ll_years_sy == 0) {
                                ll_months_sy = 6;
                            } else {
                                ll_months_sy = ll_years_sy * 12;
                            }
                            if (ll_years_gjj == 0) {
                                ll_months_gjj = 6;
                            } else {
                                ll_months_gjj = ll_years_gjj * 12;
                            }
                        } catch (Exception e) {
                            Toast.makeText(BusinessActivity.this, "年份选择错误", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        double ld_month_money[] = new double[ll_months_sy];
                        double ld_month_bj[] = new double[ll_months_sy];
                        double ld_month_lx[] = new double[ll_months_sy];
                        double ld_month_sybj[] = new double[ll_months_sy + 1];

                        ld_sy_rate = ld_sy_rate / 12;
                        ld_month_sybj[0] = ld_sy_money;

                        //公积金
                        double ld_gjj_month_money[] = new double[ll_months_gjj];
                        double ld_gjj_month_bj[] = new double[ll_months_gjj];
                        double ld_gjj_month_lx[] = new double[ll_months_gjj];
                        double ld_gjj_month_sybj[] = new double[ll_months_gjj + 1];

                        ld_gjj_rate = ld_gjj_rate / 12;
                        ld_gjj_month_sybj[0] = ld_gjj_money;
                        //商贷计算
                        for (int i = 1; i <= ll_months_sy; i++) {
                            // Uses the same equal installment formulas as the single-loan case,
                            // once for the commercial part here and once for the fund part below
                            // with its own rate.
                            ld_month_money[i - 1] = ld_sy_money * ld_sy_rate * Math.pow(1 + ld_sy_rate, ll_months_sy) / (Math.pow(1 + ld_sy_rate, ll_months_sy) - 1);

                            ld_month_bj[i - 1] = ld_sy_money * ld_sy_rate * Math.pow(1 + ld_sy_rate, i - 1) / (Math.pow(1 + ld_sy_rate, ll_months_sy) - 1);

                            ld_month_lx[i - 1] = ld_sy_money * ld_sy_rate * (Math.pow(1 + ld_sy_rate, ll_months_sy) - Math.pow(1 + ld_sy_rate, i - 1)) / (Math.pow(1 + ld_sy_rate, ll_months_sy) - 1);

                            ld_month_sybj[i - 1] = ld_month_sybj[i - 1] - ld_month_bj[i - 1];

                            ld_month_sybj[i] = ld_month_sybj[i - 1];
                        }
                        double ld_all_lx_money = ll_months_sy * ld_month_money[0] - ld_sy_money;

                        //公积金计算
                        for (int j = 1; j <= ll_months_gjj; j++) {
                            ld_gjj_month_money[j - 1] = ld_gjj_money * ld_gjj_rate * Math.pow(1 + ld_gjj_rate, ll_months_gjj) / (Math.pow(1 + ld_gjj_rate, ll_months_gjj) - 1);

                            ld_gjj_month_bj[j - 1] = ld_gjj_money * ld_gjj_rate * Math.pow(1 + ld_gjj_rate, j - 1) / (Math.pow(1 + ld_gjj_rate, ll_months_gjj) - 1);

                            ld_gjj_month_lx[j - 1] = ld_gjj_money * ld_gjj_rate * (Math.pow(1 + ld_gjj_rate, ll_months_gjj) - Math.pow(1 + ld_gjj_rate, j - 1)) / (Math.pow(1 + ld_gjj_rate, ll_months_gjj) - 1);

                            ld_gjj_month_sybj[j - 1] = ld_gjj_month_sybj[j - 1] - ld_gjj_month_bj[j - 1];

                            ld_gjj_month_sybj[j] = ld_gjj_month_sybj[j - 1];
                        }
                        double ld_gjj_all_lx_money = ll_months_gjj * ld_gjj_month_money[0] - ld_gjj_money;

                        // Builds combined per-month arrays. When one schedule is shorter, reading
                        // past its end throws ArrayIndexOutOfBoundsException, and the catch falls
                        // back to the longer schedule's values for that month. With the shared
                        // term above, both lengths match and the else branch runs.
                        if (ll_months_gjj > ll_months_sy) {
                            double[] ld_month_money_all = new double[ll_months_gjj];
                            double[] ld_month_lx_all = new double[ll_months_gjj];
                            double[] ld_month_bj_all = new double[ll_months_gjj];
                            double[] ld_month_sybj_all = new double[ll_months_gjj];
                            for (int i = 0; i < ll_months; i++) {
                                try {
                                    ld_month_money_all[i] = ld_month_money[i] + ld_gjj_month_money[i];
                                    ld_month_lx_all[i] = ld_month_lx[i] + ld_gjj_month_lx[i];
                                    ld_month_bj_all[i] = ld_month_bj[i] + ld_gjj_month_bj[i];
                                    ld_month_sybj_all[i] = ld_month_sybj[i] + ld_gjj_month_sybj[i];
                                } catch (Exception e) {
                                    ld_month_money_all[i] = ld_gjj_month_money[i];
                                    ld_month_lx_all[i] = ld_gjj_month_lx[i];
                                    ld_month_bj_all[i] = ld_gjj_month_bj[i];
                                    ld_month_sybj_all[i] = ld_gjj_month_sybj[i];
                                }
                            }

                        } else {
                            double[] ld_month_money_all = new double[ll_months_sy];
                            double[] ld_month_lx_all = new double[ll_months_sy];
                            double[] ld_month_bj_all = new double[ll_months_sy];
                            double[] ld_month_sybj_all = new double[ll_months_sy];
                            for (int i = 0; i < ll_months_sy; i++) {
                                try {
                                    ld_month_money_all[i] = ld_month_money[i] + ld_gjj_month_money[i];
                                    ld_month_lx_all[i] = ld_month_lx[i] + ld_gjj_month_lx[i];
                                    ld_month_bj_all[i] = ld_month_bj[i] + ld_gjj_month_bj[i];
                                    ld_month_sybj_all[i] = ld_month_sybj[i] + ld_gjj_month_sybj[i];
                                } catch (Exception e) {
                                    ld_month_money_all[i] = ld_month_money[i];
                                    ld_month_lx_all[i] = ld_month_lx[i];
                                    ld_month_bj_all[i] = ld_month_bj[i];
                                    ld_month_sybj_all[i] = ld_month_sybj[i];
                                }
                            }
                        }


                        //还款利息总额
                        editSylxShow.setText(String.valueOf(number_dec.getDecimal(ld_all_lx_money + ld_gjj_all_lx_money)));

                        //还款总金额
                        editSyljShow.setText(String.valueOf(number_dec.getDecimal(ld_all_lx_money + ld_sy_money + ld_gjj_all_lx_money + ld_gjj_money)));

                    }


                }

                //等额本金借款
                if (flag.equals("2")) {
                    // Equal principal branch, taken when flag is "2". Each month repays P/n of
                    // principal plus interest on the balance still owed, so payments fall month by
                    // month. ld_sum_have[i] is the principal repaid after i months and starts at
                    // 0.
                    if (isZuHe == false) {
                        double ld_sum_have[] = new double[ll_months + 1];
                        double ld_month_money[] = new double[ll_months];
                        double ld_month_bj[] = new double[ll_months];
                        double ld_month_lx[] = new double[ll_months];
                        double ld_month_sybj[] = new double[ll_months];

                        // The total interest computed after the loop is the average of the first
                        // and last payments times n, minus P. With P = 12000, n = 12 and r = 0.01:
                        // (1120 + 1010) / 2 × 12 − 12000 = 780, which equals r P (n + 1) / 2.
                        ld_rate = ld_rate / 12;
                        double ld_bj = ld_money / ll_months * ld_rate;
                        for (int i = 1; i <= ll_months; i++) {
                            // In that example, month 1 pays 1000 + 12000 × 0.01 = 1120 and month 2
                            // pays 1000 + 11000 × 0.01 = 1110.
                            ld_month_money[i - 1] = ld_money / ll_months + (ld_money - ld_sum_have[i - 1]) * ld_rate;
                            ld_sum_have[i] = i * ld_money / ll_months;
                            ld_month_bj[i - 1] = ld_money / ll_months;
                            ld_month_lx[i - 1] = (ld_money - ld_sum_have[i - 1]) * ld_rate;
                            // Remaining principal after month i; it reaches 0, up to rounding, in
                            // the last month.
                            ld_month_sybj[i - 1] = ld_money - ld_sum_have[i];
                        }

                        //利息总和
                        double ld_all_lx_money = ((ld_money / ll_months) + ld_money * ld_rate + (ld_money / ll_months) * (1 + ld_rate)) / 2 * ll_months - ld_money;

                        //利息总和
                        editSylxShow.setText(String.valueOf(number_dec.getDecimal(ld_all_lx_money)));

                        //还款总金额
                        editSyljShow.setText(String.valueOf(number_dec.getDecimal(ld_all_lx_money + ld_money)));
                    } else {
                        // Combined loan with equal principal. Inputs are read and validated as in
                        // the equal installment combined branch; then each part gets its own
                        // schedule and its own series total, and the two totals are summed.
                        double ld_sy_money;
                        double ld_gjj_money;
                        try {
                            ld_sy_money = Double.valueOf(editMoney.getText().toString());
                            ld_gjj_money = Double.valueOf(edit_money_gongjijin.getText().toString());
                            ld_sy_money = ld_sy_money * 10000;
                            ld_gjj_money = ld_gjj_money * 10000;
                        } catch (Exception e) {
                            Toast.makeText(BusinessActivity.this, "贷款金额不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //先判断商贷 再判断公积金
                        double ld_sy_rate;
                        double ld_gjj_rate;
                        try {
                            ld_sy_rate = Double.valueOf(textRate.getText().toString());
                            ld_gjj_rate = Double.valueOf(text_rate_gongjijin.getText().toString());
                            ld_sy_rate = ld_sy_rate / 100;
                            ld_gjj_rate = ld_gjj_rate / 100;
                        } catch (Exception e) {
                            Toast.makeText(BusinessActivity.this, "贷款利率不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        int ll_months_sy;
                        int ll_years_sy;
                        int ll_months_gjj;
                        int ll_years_gjj;
                        try {
                            String year = textYears.getText().toString();
                            ll_years = Integer.parseInt(year);
                            ll_years_sy = ll_years;
                            ll_years_gjj = ll_years;
                            if (ll_years_sy == 0) {
                                ll_months_sy = 6;
                            } else {
                                ll_months_sy = ll_years_sy * 12;
                            }
                            if (ll_years_gjj == 0) {
                                ll_months_gjj = 6;
                            } else {
                                ll_months_gjj = ll_years_gjj * 12;
                            }
                        } catch (Exception e) {
                            Toast.makeText(BusinessActivity.this, "年份选择错误", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        double ld_sum_have[] = new double[ll_months_sy + 1];
                        double ld_month_money[] = new double[ll_months_sy];
                        double ld_month_bj[] = new double[ll_months_sy];
                        double ld_month_lx[] = new double[ll_months_sy];
                        double ld_month_sybj[] = new double[ll_months_sy];

                        ld_sy_rate = ld_sy_rate / 12;
                        double ld_bj = ld_sy_money / ll_months_sy * ld_sy_rate;

                        //公积金
                        double ld_gjj_sum_have[] = new double[ll_months_gjj + 1];
                        double ld_gjj_month_money[] = new double[ll_months_gjj];
                        double ld_gjj_month_bj[] = new double[ll_months_gjj];
                        double ld_gjj_month_lx[] = new double[ll_months_gjj];
                        double ld_gjj_month_sybj[] = new double[ll_months_gjj];

                        ld_gjj_rate = ld_gjj_rate / 12;
                        double ld_gjj_bj = ld_gjj_money / ll_months_gjj * ld_gjj_rate;

                        //商贷计算
                        for (int i = 1; i <= ll_months_sy; i++) {
                            ld_month_money[i - 1] = ld_sy_money / ll_months_sy + (ld_sy_money - ld_sum_have[i - 1]) * ld_sy_rate;
                            ld_sum_have[i] = i * ld_sy_money / ll_months_sy;
                            ld_month_bj[i - 1] = ld_sy_money / ll_months_sy;
                            ld_month_lx[i - 1] = (ld_sy_money - ld_sum_have[i - 1]) * ld_sy_rate;
                            ld_month_sybj[i - 1] = ld_sy_money - ld_sum_have[i];
                        }

                        //利息总和
                        double ld_all_lx_money = ((ld_sy_money / ll_months_sy) + ld_sy_money * ld_sy_rate + (ld_sy_money / ll_months_sy) * (1 + ld_sy_rate)) / 2 * ll_months_sy - ld_sy_money;

                        //公积金计算
                        for (int j = 1; j <= ll_months_gjj; j++) {
                            ld_gjj_month_money[j - 1] = ld_gjj_money / ll_months_gjj + (ld_gjj_money - ld_gjj_sum_have[j - 1]) * ld_gjj_rate;
                            ld_gjj_sum_have[j] = j * ld_gjj_money / ll_months_gjj;
                            ld_gjj_month_bj[j - 1] = ld_gjj_money / ll_months_gjj;
                            ld_gjj_month_lx[j - 1] = (ld_gjj_money - ld_gjj_sum_have[j - 1]) * ld_gjj_rate;
                            ld_gjj_month_sybj[j - 1] = ld_gjj_money - ld_gjj_sum_have[j];
                        }
                        //利息总和
                        double ld_gjj_all_lx_money = ((ld_gjj_money / ll_months_gjj) + ld_gjj_money * ld_gjj_rate + (ld_gjj_money / ll_months_gjj) * (1 + ld_gjj_rate)) / 2 * ll_months_gjj - ld_gjj_money;

                        // Same per-month merge as in the equal installment branch. Here the first
                        // loop runs to ll_months_gjj, so any month past the commercial schedule
                        // would land in the catch.
                        if (ll_months_gjj > ll_months_sy) {
                            //每月还款金额
                            double[] ld_month_money_all = new double[ll_months_gjj];
                            double[] ld_month_lx_all = new double[ll_months_gjj];
                            double[] ld_month_bj_all = new double[ll_months_gjj];
                            double[] ld_month_sybj_all = new double[ll_months_gjj];
                            for (int i = 0; i < ll_months_gjj; i++) {
                                try {
                                    ld_month_money_all[i] = ld_month_money[i] + ld_gjj_month_money[i];
                                    ld_month_lx_all[i] = ld_month_lx[i] + ld_gjj_month_lx[i];
                                    ld_month_bj_all[i] = ld_month_bj[i] + ld_gjj_month_bj[i];
                                    ld_month_sybj_all[i] = ld_month_sybj[i] + ld_gjj_month_sybj[i];
                                } catch (Exception e) {
                                    ld_month_money_all[i] = ld_gjj_month_money[i];
                                    ld_month_lx_all[i] = ld_gjj_month_lx[i];
                                    ld_month_bj_all[i] = ld_gjj_month_bj[i];
                                    ld_month_sybj_all[i] = ld_gjj_month_sybj[i];
                                }
                            }
                        } else {
                            //每月还款金额
                            double[] ld_month_money_all = new double[ll_months_sy];
                            double[] ld_month_lx_all = new double[ll_months_sy];
                            double[] ld_month_bj_all = new double[ll_months_sy];
                            double[] ld_month_sybj_all = new double[ll_months_sy];
                            for (int i = 0; i < ll_months_sy; i++) {
                                try {
                                    ld_month_money_all[i] = ld_month_money[i] + ld_gjj_month_money[i];
                                    ld_month_lx_all[i] = ld_month_lx[i] + ld_gjj_month_lx[i];
                                    ld_month_bj_all[i] = ld_month_bj[i] + ld_gjj_month_bj[i];
                                    ld_month_sybj_all[i] = ld_month_sybj[i] + ld_gjj_month_sybj[i];
                                } catch (Exception e) {
                                    ld_month_money_all[i] = ld_month_money[i];
                                    ld_month_lx_all[i] = ld_month_lx[i];
                                    ld_month_bj_all[i] = ld_month_bj[i];
                                    ld_month_sybj_all[i] = ld_month_sybj[i];
                                }
                            }
                        }


                        //利息总和
                        editSylxShow.setText(String.valueOf(number_dec.getDecimal(ld_all_lx_money + ld_gjj_all_lx_money)));

                        //还款总金额
                        editSyljShow.setText(String.valueOf(number_dec.getDecimal(ld_all_lx_money + ld_sy_money + ld_gjj_all_lx_money + ld_gjj_money)));
                    }

                }

            }
        });
    }


    /**
     * Rounds a result for display to two decimal places, half up. NaN, which a zero rate produces
     * in the equal installment formula, becomes 0. new BigDecimal(double) keeps the exact binary
     * value, so 2.675, stored slightly below that, rounds to 2.67.
     */
    static class number_dec {
        public static double getDecimal(double num) {
            if (Double.isNaN(num)) {
                return 0;
            } else {
                BigDecimal b = new BigDecimal(num);
                return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
    }

    /**
     * 点击空白区域 隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press that starts a gesture is checked. The event is always passed on to super,
        // so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // True only when the focused view is an EditText and the touch falls outside its on-screen
        // rectangle. The strict comparisons make a touch exactly on an edge count as outside. Any
        // other focused view, or none, keeps the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;

    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideSoftInput(IBinder token) {
        // A null token leaves the keyboard alone. HIDE_NOT_ALWAYS hides the input method unless it
        // was forced open.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Shared by the term and loan-type lists. Whichever list was shown, the dismiss listener
     * reconfigures the screen from the current text_type. The combined label shows both fund rows
     * and sets commercial and fund base rates, and the commercial label hides those rows. Any
     * other text is treated as a provident-fund loan: it also hides the rows and relabels the rate
     * and amount as fund values.
     */
    private void showPop(ArrayList<String> data, final TextView view) {
        ClientelePopupwindow popupwindow = new ClientelePopupwindow(this, data, view);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackground(BusinessActivity.this, 1);
                if (text_type.getText().toString().equals("组合贷款")) {
                    isZuHe = true;
                    text_rate_title.setText("商贷利率(%)");
                    text_daikuai_jine.setText("商贷金额(万)");
                    relative_gongjijin_jine.setVisibility(View.VISIBLE);
                    relative_gongjijin.setVisibility(View.VISIBLE);

                    // Base rates depend on the term: under 10 years, 4.75 commercial and 2.75
                    // fund; otherwise 4.90 and 3.25. As in showRete, textYears must hold a number
                    // here.
                    String s = textYears.getText().toString();
                    int year = Integer.parseInt(s);
                    if (year < 10) {
                        textRate.setText("4.75");
                        text_rate_gongjijin.setText("2.75");
                    } else {
                        textRate.setText("4.90");
                        text_rate_gongjijin.setText("3.25");
                    }
                } else if (text_type.getText().toString().equals("商业贷款")) {
                    isZuHe = false;
                    text_rate_title.setText("商贷利率(%)");
                    text_daikuai_jine.setText("商贷金额(万)");
                    relative_gongjijin_jine.setVisibility(View.GONE);
                    relative_gongjijin.setVisibility(View.GONE);
                    String s = textYears.getText().toString();
                    int year = Integer.parseInt(s);
                    if (year < 10) {
                        textRate.setText("4.75");
                    } else {
                        textRate.setText("4.90");
                    }
                } else {
                    // In this mode textRate holds the fund rate, and the calculator treats it as a
                    // single loan because isZuHe is false.
                    isZuHe = false;
                    relative_gongjijin_jine.setVisibility(View.GONE);
                    relative_gongjijin.setVisibility(View.GONE);
                    text_rate_title.setText("公积金利率(%)");
                    text_daikuai_jine.setText("公积金贷款金额(万)");
                    String s = textYears.getText().toString();
                    int year = Integer.parseInt(s);
                    if (year < 10) {
                        textRate.setText("2.75");
                    } else {
                        textRate.setText("3.25");
                    }
                }
            }
        });
        setBackground(this, 0.5f);
        popupwindow.showAtLocation(layoutMain, Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the alpha of the whole window: 0.5f while a popup is open, 1 when it closes.
     */
    public void setBackground(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Single handler for the six clickable views. The two repayment tabs swap their selected and
     * unselected backgrounds and text colours and set flag. text_type, relative_year and text_rate
     * open their popups. A tap that reaches text_years itself matches no case, so the term list
     * opens from relative_year.
     */
    @Override
    @OnClick({R.id.text_benjin, R.id.text_benxi, R.id.text_rate, R.id.text_years, R.id.text_type, R.id.relative_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_benxi://等额本息
                text_benjin.setBackground(getResources().getDrawable(R.drawable.daikuan_right_n));
                text_benjin.setTextColor(getResources().getColor(R.color.title_text));
                text_benxi.setBackground(getResources().getDrawable(R.drawable.daikuan_left_p));
                text_benxi.setTextColor(getResources().getColor(R.color.white));
                flag = "1";
                break;
            case R.id.text_benjin://等额本金
                text_benjin.setBackground(getResources().getDrawable(R.drawable.daikuan_right_p));
                text_benjin.setTextColor(getResources().getColor(R.color.white));
                text_benxi.setBackground(getResources().getDrawable(R.drawable.daikuan_left_n));
                text_benxi.setTextColor(getResources().getColor(R.color.title_text));
                flag = "2";
                break;
            case R.id.text_type:
                ArrayList<String> list = new ArrayList<String>();
                list.add("贷款类型");
                list.add("商业贷款");
                list.add("公积金贷款");
                list.add("组合贷款");
                showPop(list, text_type);
                break;
            case R.id.relative_year:
                binding_years(textYears);
                break;
            case R.id.text_rate:
                binding_rate(textRate);
                break;
        }
    }
}
