/*
 * Writes the four savings and per-week labels of New_Premium_screen from its stored price strings.
 * onProductsResponse posts it 500 ms after product details arrive, after the 10 ms showProducts
 * post, so the prices are normally filled by then.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium;

public class SavingsLabelUpdater implements Runnable {
    public final New_Premium_screen screen;
    @Override
    public void run() {
        // Each call parses two of the stored price strings; a field that is still null makes that
        // helper return 0, which the label then shows.
        int yearSavePct =
                New_Premium_screen.yearlySavingPercent(screen, screen.yearPrice, screen.weekPrice);
        screen.binding.yOff.setText("Save " + yearSavePct + "%");

        int monthSavePct =
                New_Premium_screen.monthlySavingPercent(screen, screen.monthlyPrice, screen.yearPrice);
        screen.binding.mOff.setText(monthSavePct + "%Off");

        int weekPriceDisplay = New_Premium_screen.weeklyFromYearly(screen, screen.weekPrice);
        screen.binding.yPerWeek.setText(weekPriceDisplay + "/week");

        int monthPriceDisplay = New_Premium_screen.weeklyFromMonthly(screen, screen.yearPrice);
        screen.binding.tvMonthlyPrice.setText(monthPriceDisplay + "/week");
    }

    public SavingsLabelUpdater(New_Premium_screen screen) {
        this.screen = screen;
    }
}
