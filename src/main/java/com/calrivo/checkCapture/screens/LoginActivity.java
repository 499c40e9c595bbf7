package com.calrivo.checkCapture.screens;

import android.app.Activity;

/**
 * The services name this screen as the component of their reply Intent.
 */
public class LoginActivity extends Activity {
}
