/*
 * Toggles the checkbox twice and checks that Google Analytics app opt-out follows it: on after the
 * first click, off after the second.
 */
package br.com.velbevia.taxi.drivermachine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.Test;

public class RastreamentoTest extends TelaPrincipal {

	@Test
	public void aCaixaLigaEDesligaOOptOut() {
		System.gc();
		View rastreamento = activity.findViewById(R.id.rastreamento);
		// The box starts unchecked, since a fresh test has no saved preference.
		rastreamento.performClick();
		assertTrue(GoogleAnalytics.getInstance(activity).getAppOptOut());
		rastreamento.performClick();
		assertFalse(GoogleAnalytics.getInstance(activity).getAppOptOut());
	}
}
