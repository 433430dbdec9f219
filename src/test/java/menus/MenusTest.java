/*
 * Drives both menus with simulated key presses, each followed by one refresh, and checks the
 * selection, the choice flags, and that a rebound fire key is the one that shoots in a fresh
 * level.
 */
package menus;

import static jeu.JeuTest.appuyer;
import static org.junit.Assert.*;

import controles.ClavierManager;
import controles.Environnement;
import controles.NiveauManager;

import java.awt.event.KeyEvent;

import org.junit.Before;
import org.junit.Test;

public class MenusTest {
	/**
	 * Shared singleton: a binding changed here outlasts the test, hence the finally block.
	 */
	private ClavierManager clavier = ClavierManager.getClavierManager();
	
	@Before
	public void rien(){ clavier.validerTout(); }
	
	/**
	 * Refreshing once after each press lets the menu read it before the next check.
	 */
	private void touche(Menu menu, int code){
		appuyer(code);
		menu.raffraichir(10);
	}
	
	@Test
	public void deplacementEtChoixDansLeMenuPrincipal(){
		MenuPrincipal menu = new MenuPrincipal();
		touche(menu, KeyEvent.VK_A);
		touche(menu, KeyEvent.VK_SPACE);
		assertEquals(0, menu.selection);
		touche(menu, KeyEvent.VK_DOWN);
		touche(menu, KeyEvent.VK_ENTER);
		assertFalse(menu.lancerJeu());
		// The test expects menuScore to report the choice once: the second read gives false.
		assertTrue(menu.menuScore());
		assertFalse(menu.menuScore());
		// Two presses up from the second entry are expected to reach quitting, so the selection
		// wraps past the top.
		touche(menu, KeyEvent.VK_UP);
		touche(menu, KeyEvent.VK_UP);
		touche(menu, KeyEvent.VK_ENTER);
		assertTrue(menu.quitterJeu());
	}
	
	@Test
	public void changerLaToucheDeTir(){
		MenuClavier menu = new MenuClavier();
		touche(menu, KeyEvent.VK_DOWN);
		touche(menu, KeyEvent.VK_DOWN);
		touche(menu, KeyEvent.VK_ENTER);
		touche(menu, KeyEvent.VK_X);
		try{
			assertEquals("X", clavier.getNomTouche(ClavierManager.TIR));
			Environnement.reset();
			NiveauManager.init(0);
			appuyer(KeyEvent.VK_SPACE);
			Environnement.getEnvironnement().getJoueur().raffraichir(10);
			assertEquals(0, Environnement.getEnvironnement().getTirsJoueur().size());
			appuyer(KeyEvent.VK_X);
			Environnement.getEnvironnement().getJoueur().raffraichir(10);
			assertEquals(1, Environnement.getEnvironnement().getTirsJoueur().size());
		}finally{
			clavier.setTouche(ClavierManager.TIR, KeyEvent.VK_SPACE);
		}
		for(int i = 0; i < 3; i++) touche(menu, KeyEvent.VK_UP);
		touche(menu, KeyEvent.VK_ENTER);
		assertTrue(menu.menuOptions());
	}
}
