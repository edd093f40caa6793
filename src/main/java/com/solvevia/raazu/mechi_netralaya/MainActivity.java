/*
 * Shows the slideshow pager and routes the launcher buttons. Most buttons start the activity at
 * the same index in screens. The doctors button instead swaps a Doctors fragment into
 * R.id.container without leaving this screen.
 */
package com.solvevia.raazu.mechi_netralaya;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Launcher screen: the image slideshow and one button for each screen of the app.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    // Each button opens the screen at the same position in screens.
    int buttonId[] = {R.id.btnAboutUs, R.id.btnChairman, R.id.btnInvestigation, R.id.btnAppointment,
            R.id.btnComplainSim, R.id.btnComplainSimIndian, R.id.btnComplainEmail, R.id.btnContactUs,
            R.id.btnAdmin};
    /**
     * Must keep the same length and order as buttonId; e.g. index 3 pairs btnAppointment with
     * Appointment.
     */
    Class<?> screens[] = {About_Us.class, Chairman.class, Investigation.class, Appointment.class,
            Complain_Sim.class, Complain_Sim_Indian.class, Complain_Email.class, Contact_Us.class,
            AdminPanel.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new CustomAdapter(this));

        for (int id : buttonId) {
            // The activity itself listens to every button, so onClick tells them apart only by
            // view id.
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.btnDoctors).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnDoctors) {
            // The doctor's profile is a fragment, shown in this screen's container.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new Doctors()).commit();
            return;
        }
        // Linear search over the nine ids; an id that is neither here nor btnDoctors does nothing.
        for (int i = 0; i < buttonId.length; i++) {
            if (buttonId[i] == v.getId()) {
                startActivity(new Intent(getApplicationContext(), screens[i]));
            }
        }
    }
}
