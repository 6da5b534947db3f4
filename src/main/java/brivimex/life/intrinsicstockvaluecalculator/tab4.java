package brivimex.life.intrinsicstockvaluecalculator;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/////
///////
/////////
/////////// Intrinsic value - tab4
/////////
///////
/////

public class tab4 extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    /**
     * Android recreates fragments through this no-argument constructor after a configuration
     * change or process restart, so any state must travel in the arguments bundle that newInstance
     * sets.
     */
    public tab4() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment tab4.
     */
    // TODO: Rename and change types and number of parameters
    public static tab4 newInstance(String param1, String param2) {
        tab4 fragment = new tab4();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor rather than
        // newInstance, and the fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    // Declare Variables for tab4
    private double f_disccalc_capital_value, f_disccalc_div_value, f_corr_100_m, f_disccalc_capital_growth, f_disccalc_capital_risk, f_disccalc_capital_risk_save, f_disccalc_div_growth, f_systemyieldandrisk;
    private TextView textview416; // TextView
    private TextView textview418; // TextView
    private TextView textview404; // TextView
    private EditText edittext403; // EditText
    private EditText edittext405; // EditText
    private EditText edittext403b; // EditText
    private EditText edittext407; // EditText
    private EditText edittext413; // EditText
    private EditText edittext415; // EditText
    private EditText edittext409; // EditText

    private Button clickbutton4; // Button

    /////////////////////////////////////////////////////////////////////////////
    // tab4 Fragment Creation
    /////////////////////////////////////////////////////////////////////////////
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_tab4, container, false);

        // Connect Button for tab4
        clickbutton4 = v.findViewById(R.id.button4);


        // Connect Textviews for tab4
        textview416 = v.findViewById(R.id.text416);
        textview418 = v.findViewById(R.id.text418);
        textview404 = v.findViewById(R.id.text404);

        // Connect Edittext for tab4
        edittext403 = v.findViewById(R.id.text403);
        edittext405 = v.findViewById(R.id.text405);
        edittext403b = v.findViewById(R.id.text403b);
        edittext407 = v.findViewById(R.id.text407);
        edittext413 = v.findViewById(R.id.text413);
        edittext415 = v.findViewById(R.id.text415);
        edittext409 = v.findViewById(R.id.text409);


        // Tab 4 - Add clickListener for button
        clickbutton4.setOnClickListener(new View.OnClickListener() {     @Override
        public void onClick(View v) {

            // Stock Information
            double f_mkrnormal_result, f_c30_10_96056_1, f_c30_10_96056_04, f_c30_10_96056_1_logmin;

            double f_temp, f_later_growth, f_first_phase_years;
            double f_ten_year_growth, dcf_bm, dcf_bm2, f_df_one_year;
            double f_inc0;
            double f_risk; // Capital risk limited to 0..100
            double f_bank_r; // Bankruptcy risk value
            double f_dollars, f_prior_value, f_one_year_return;

            String str = null;

            try {
                // Get capital variable
                str = edittext403.getText().toString();
                // Double.parseDouble throws NumberFormatException on empty or non-numeric text, and
                // the catch below then shows an error in place of the first result.
                f_disccalc_capital_value = Double.parseDouble(str);

                str = edittext403b.getText().toString();    f_inc0 = Double.parseDouble(str);

                // Get dividend variable
                str = edittext405.getText().toString();
                f_disccalc_div_value = Double.parseDouble(str);

                str = edittext407.getText().toString();    f_first_phase_years = Double.parseDouble(str);
                // The growth horizon below has ten years, so above 10 every year already takes the
                // first-phase rate.
                if ( f_first_phase_years > 10.0) {
                    f_first_phase_years = 10.0;
                }

                str = edittext413.getText().toString();    f_corr_100_m = Double.parseDouble(str);

                str = edittext415.getText().toString();    f_disccalc_capital_risk = Double.parseDouble(str);
                // The raw entered risk is kept here, and both models below read this saved value, not
                // the copy that is clamped and shifted later.
                f_disccalc_capital_risk_save = f_disccalc_capital_risk;

                str = edittext409.getText().toString();    f_later_growth = Double.parseDouble(str);
            }
            catch (NumberFormatException e) {
                textview418.setTextColor(Color.RED);
                textview418.setText(R.string.error_number);
                return;
            }

            // Current system long term interest rate
            f_systemyieldandrisk = 10.0;

            // compute FCF per unit growth

            f_ten_year_growth = 1;

            int i_forlimit = 10;
            // Years with index below f_first_phase_years grow at f_inc0 percent and the rest at
            // f_later_growth percent. A fraction rounds up, so 2.5 gives three first-phase years,
            // and zero or less gives none. Example: 3 years at 20 then 7 at 5 gives
            // f_ten_year_growth = 1.2^3 * 1.05^7 ≈ 2.4315, whose tenth root is about 9.29 percent a
            // year.
            for (int i_for = 0; i_for < i_forlimit; i_for++)  {
                if (f_first_phase_years > i_for)  {
                    f_ten_year_growth = f_ten_year_growth * (f_inc0 + 100.0) / 100.0;        // Expected future growth
                }
                else  {
                    f_ten_year_growth = f_ten_year_growth * (f_later_growth + 100.0) / 100.0;
                }
            }
            // Compute average long-term growth rate (10 years)
            f_disccalc_capital_growth = (Math.pow(f_ten_year_growth, (1.0 / i_forlimit) ) - 1.0) * 100.0;

            // Initialize dividend growth rate for dividend allocation perpetuity
            f_disccalc_div_growth = 6.0;

            // This keeps the entered value because f_corr_100_m is overwritten further down.
            f_mkrnormal_result = f_corr_100_m; // temporary risk
            f_c30_10_96056_04 = f_corr_100_m; // future risk of total loss of company
            f_c30_10_96056_1 = ( (Math.pow(f_corr_100_m + 2.0, 4.0) * 0.03610 - Math.pow(f_corr_100_m + 2.0, 3.0) * 1.35420 + Math.pow(f_corr_100_m + 2.0, 2.0) * 19.22800 -
                    (f_corr_100_m + 2.0) * 131.32000 + 467.1000)  / 101.6   )  ;

            if (f_c30_10_96056_1  < 0.65 ) {
                f_c30_10_96056_1_logmin = -1;
            }
            else if (f_c30_10_96056_1 == 0.65) {
                f_c30_10_96056_1_logmin = 0;
            }
            else {
                f_c30_10_96056_1_logmin = 1;
            }

            f_corr_100_m = (106.06 - f_corr_100_m * 1.01)/100.0;

            if ( f_disccalc_capital_risk < 0 ) {
                f_disccalc_capital_risk = 0;
            }
            if ( f_disccalc_capital_risk > 100 ) {
                f_disccalc_capital_risk = 100;
            }

            f_risk = f_disccalc_capital_risk;
            f_disccalc_capital_risk = f_mkrnormal_result + f_risk;

            f_disccalc_capital_risk = f_risk + 6;

            // One year discount factor per 'risk corrected' year
            f_df_one_year =  (  f_disccalc_div_growth/100.0+1.0)  *  (1.0 / ( (7.642857142857143 + f_mkrnormal_result ) / 2.0 / 100.0 + 1.0 ));

            dcf_bm = Math.pow(f_df_one_year, 2.0) + Math.pow(f_df_one_year, 3.0) + Math.pow(f_df_one_year, 4.0)
                    + Math.pow(f_df_one_year, 5.0) + Math.pow(f_df_one_year, 6.0) + Math.pow(f_df_one_year, 7.0)
                    + Math.pow(f_df_one_year, 8.0) + Math.pow(f_df_one_year, 9.0) + Math.pow(f_df_one_year, 10.0);

            dcf_bm2 = (f_disccalc_div_value + f_disccalc_capital_growth * f_disccalc_capital_value / 100.0
                    + f_disccalc_capital_value / 10.0) * 10.0 / 2.0;

            // Value one year ago and the return over that year
            f_prior_value = f_disccalc_capital_value * 100.0 / (f_disccalc_capital_growth + 100.0);
            f_one_year_return = (f_disccalc_div_value / (f_disccalc_div_growth + 100.0) * 100.0
                    + (f_disccalc_capital_value - f_prior_value)) * 100.0 / f_prior_value;

            f_bank_r = f_risk + f_mkrnormal_result;

            f_dollars = f_systemyieldandrisk * 10.0 * (f_disccalc_div_value
                    + f_systemyieldandrisk / f_bank_r * (f_disccalc_capital_growth / 100.0) * f_disccalc_capital_value)
                    / f_bank_r;

            // Move the value until its implied return meets the required return
            for (int i = 0; i < 1000; i++) {
                if ((f_disccalc_div_value + f_dollars * f_disccalc_capital_growth / 100.0) * 100.0 / f_dollars > f_bank_r) {
                    f_dollars *= 1.001;
                } else {
                    f_dollars /= 1.001;
                }
            }
            for (int i = 0; i < 100; i++) {
                if ((f_disccalc_div_value + f_dollars * f_disccalc_capital_growth / 100.0) * 100.0 / f_dollars > f_bank_r) {
                    f_dollars *= 1.00001;
                } else {
                    f_dollars /= 1.00001;
                }
            }

            // Limit to five times the capital value, the excess only counts by its square root
            if (f_dollars > f_disccalc_capital_value * 4.99999) {
                f_temp = f_dollars - f_disccalc_capital_value * 4.99999;
                if (f_temp > 1.0) {
                    f_dollars = f_disccalc_capital_value * 4.99999 + Math.pow(f_temp, 0.5);
                } else {
                    f_dollars = f_disccalc_capital_value * 4.99999;
                }
            }
            if (f_dollars < f_disccalc_capital_value * 0.09999) {
                f_temp = f_disccalc_capital_value;
            }
            if (f_one_year_return > 10.5) {
                f_temp = f_systemyieldandrisk;
            }
            if (f_disccalc_div_value * 100.0 / f_disccalc_capital_value + f_disccalc_capital_growth < 3.99999) {
                f_temp = Math.log(5.0 - f_disccalc_capital_growth);
            }

            // Bankruptcy risk model
            double f_bank_intrinsic = f_systemyieldandrisk * 10.0 * (f_disccalc_div_value
                    + f_disccalc_capital_growth / 100.0 * f_disccalc_capital_value)
                    / (f_disccalc_capital_risk_save + f_mkrnormal_result);
            // The divisor is the sum of the two raw risk inputs, and if it is zero the output
            // reads Infinity or NaN. Example: dividend 2, growth 9.29, capital 50 and risks 5 + 5
            // give 100 * (2 + 4.645) / 10 ≈ 66.45. String.format uses the default locale, so the
            // decimal separator follows the device.
            String s_bank = String.format("Intrinsic value (Bankruptcy risk model): %.3f", f_bank_intrinsic);
            textview418.setTextColor(Color.BLACK);
            textview418.setText(s_bank);

            // Dividend risk model
            double f_div_r = f_mkrnormal_result + f_disccalc_capital_risk_save;
            double f_div_intrinsic = (f_disccalc_div_value
                    + f_disccalc_capital_value * (f_systemyieldandrisk / f_div_r * f_disccalc_capital_growth) / 100.0) * 10.0;
            double f_total_return = f_disccalc_div_value * 100.0 / f_disccalc_capital_value + f_disccalc_capital_growth;
            // A total return within 1 percent either side of the required return keeps the current
            // price. Below the band the value is searched and pulled up, and above it the value is
            // searched and pulled down.
            double f_return_low = 0.99 * f_div_r;

            if (f_total_return < f_return_low) {
                // With a positive dividend, the implied return dividend * 100 / V + growth falls
                // as V rises, so each 0.1 percent step moves V toward the point where it equals
                // f_div_r. The 1000 steps can reach at most a factor of about 2.717 (1.001^1000)
                // from the start value. If f_div_r is not above the growth rate there is no such
                // point, and V keeps moving one way.
                for (int i = 0; i < 1000; i++) {
                    if ((f_disccalc_div_value + f_div_intrinsic * f_disccalc_capital_growth / 100.0) * 100.0 / f_div_intrinsic > f_div_r) {
                        f_div_intrinsic *= 1.001;
                    } else {
                        f_div_intrinsic /= 1.001;
                    }
                }
                // Pull low values towards the bankruptcy risk model
                if (f_div_intrinsic < f_bank_intrinsic * 0.8) {
                    // Each pull moves the value one third of the way to the bankruptcy value, and
                    // the checks run in order, so up to four pulls apply. Example: with bank 100,
                    // a value of 10 becomes 40, then 60, then stops.
                    f_div_intrinsic = (f_bank_intrinsic + f_div_intrinsic * 2.0) / 3.0;
                }
                if (f_div_intrinsic < f_bank_intrinsic * 0.6) {
                    f_div_intrinsic = (f_bank_intrinsic + f_div_intrinsic * 2.0) / 3.0;
                }
                if (f_div_intrinsic < f_bank_intrinsic * 0.4) {
                    f_div_intrinsic = (f_bank_intrinsic + f_div_intrinsic * 2.0) / 3.0;
                }
                if (f_div_intrinsic < 0.2 * f_bank_intrinsic) {
                    f_div_intrinsic = (f_bank_intrinsic + f_div_intrinsic * 2.0) / 3.0;
                }
            }
            else if (f_total_return < 1.01 * f_div_r) {
                f_div_intrinsic = f_disccalc_capital_value;
            }
            else {
                for (int i = 0; i < 1000; i++) {
                    if ((f_disccalc_div_value + f_div_intrinsic * f_disccalc_capital_growth / 100.0) * 100.0 / f_div_intrinsic > f_div_r) {
                        f_div_intrinsic *= 1.001;
                    } else {
                        f_div_intrinsic /= 1.001;
                    }
                }
                // Pull high values towards the bankruptcy risk model
                if (f_div_intrinsic > 1.3 * f_bank_intrinsic) {
                    // Example: with bank 100, a value of 200 becomes about 166.67, then 144.44,
                    // then stops because that is below 150.
                    f_div_intrinsic = (f_bank_intrinsic + f_div_intrinsic * 2.0) / 3.0;
                }
                if (f_div_intrinsic > 1.4 * f_bank_intrinsic) {
                    f_div_intrinsic = (f_bank_intrinsic + f_div_intrinsic * 2.0) / 3.0;
                }
                if (f_div_intrinsic > 1.5 * f_bank_intrinsic) {
                    f_div_intrinsic = (f_bank_intrinsic + f_div_intrinsic * 2.0) / 3.0;
                }
                if (f_div_intrinsic > 1.6 * f_bank_intrinsic) {
                    f_div_intrinsic = (f_bank_intrinsic + f_div_intrinsic * 2.0) / 3.0;
                }
            }

            // Dividend yield in percent
            double f_div_yield = f_disccalc_div_value * 100.0 / f_disccalc_capital_value;
            // The label text is the same in both branches, and only the colour marks a yield under
            // 3 percent in red.
            if (f_div_yield < 3.0) {
                String s_label = String.format("NEXT Dividend (over 3 percent) DOLLARS:");
                textview404.setTextColor(Color.RED);
                textview404.setText(s_label);
            }
            else {
                String s_label = String.format("NEXT Dividend (over 3 percent) DOLLARS:");
                textview404.setTextColor(Color.GRAY);
                textview404.setText(s_label);
            }

            // Weight of the bankruptcy risk model for low dividend yields
            double f_yield_weight;
            if (f_div_yield < 3.141592) {
                // This equals 2 * (cos y + 1 + sin y): 4 at yield 0, about 4.83 near 0.785, about
                // 0.30 at 3, and close to 0 at the cutoff. For yields from 0 upward it stays
                // between 0 and about 4.83 and meets the else branch without a jump.
                f_yield_weight = (Math.cos(f_div_yield) + 1.0 + Math.sin(f_div_yield)) * 5.0 / 2.5;
            }
            else {
                f_yield_weight = 0.0;
            }

            // This equals ((10 - w) * dividend value + w * bankruptcy value) / 10, so the
            // bankruptcy model never gets more than about 48 percent of the weight when the yield
            // is not negative.
            double f_intrinsic_result = (4.0 * f_div_intrinsic + (6.0 - f_yield_weight) * f_div_intrinsic
                    + f_yield_weight * f_bank_intrinsic) / 10.0;
            double f_div_percent = f_disccalc_div_value * 100.0 / f_disccalc_capital_value;
            // Only in the low-return case, each threshold passed removes another 5 percent. Below
            // a 0.4 percent yield the factor is 0.95^4 ≈ 0.8145.
            if (f_total_return < f_return_low) {
                if (f_div_percent < 1.0) {
                    f_intrinsic_result *= 0.95;
                }
                if (f_div_percent < 0.8) {
                    f_intrinsic_result *= 0.95;
                }
                if (f_div_percent < 0.6) {
                    f_intrinsic_result *= 0.95;
                }
                if (f_div_percent < 0.4) {
                    f_intrinsic_result *= 0.95;
                }
            }

            // Total return at the computed value
            double f_result_return = (f_disccalc_div_value + f_disccalc_capital_growth / 100.0 * f_intrinsic_result)
                    * 100.0 / f_intrinsic_result;
            // %% prints a literal percent sign, and the bracketed figure is the total return
            // implied at the computed value.
            String s_div = String.format("Intrinsic value (Dividend risk model): %.3f (%.1f %%)", f_intrinsic_result,
                    f_result_return);
            textview416.setTextColor(Color.BLACK);
            textview416.setText(s_div);

        } // End of onclicklistener
    });
        return v;

    } // End tab 4 fragment creation
}
