package com.galvator.bohacsdk;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's launcher; the work is done by the headless activities in Configurator.
 */
public class MainActivity extends AppCompatActivity {
}
