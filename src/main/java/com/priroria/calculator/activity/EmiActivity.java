package com.priroria.calculator.activity;

import com.priroria.calculator.ChikuAI;

// PLACEHOLDER (build issue): replaced by its calculator issue.
public class EmiActivity extends ChikuAI {
}
