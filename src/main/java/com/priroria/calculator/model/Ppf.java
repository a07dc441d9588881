/*
 * Holds one yearly row as four strings: year, investment, interest and balance. Any number
 * formatting is done before construction, because the constructor and getters pass the text
 * through unchanged.
 */
package com.priroria.calculator.model;

public class Ppf {

    String year;
    String investment;
    String interest;
    String balance;

    public Ppf(String year, String investment, String interest, String balance) {
        this.year = year;
        this.investment = investment;
        this.interest = interest;
        this.balance = balance;
    }

    public String getYear() {
        return year;
    }

    public String getInvestment() {
        return investment;
    }

    public String getInterest() {
        return interest;
    }

    public String getBalance() {
        return balance;
    }
}
