/*
 * Checks that opening the main screen sends a screenview hit carrying MainActivity.TELA.
 */
package br.com.velbevia.taxi.drivermachine;

import org.junit.Test;

public class AberturaTest extends TelaPrincipal {

	@Test
	public void enviaATelaAoAnalytics() throws Exception {
		esperarHit("cd=" + MainActivity.TELA);
		esperarHit("t=screenview");
	}
}
