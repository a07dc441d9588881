package com.priroria.calculator.frag;

import androidx.fragment.app.Fragment;

// PLACEHOLDER (build issue): replaced by the equity/lumpsum issue.
public class Statementsip extends Fragment {
    public Statementsip(double first, double tenure, double rate, double investment, double maturity, double interest, int day, int month, int year, String type) {
    }

    public interface onMessageReadListner {
        void onMessage();
    }
}
