/*
 * Drives the game through the keyboard singleton with built key events and checks the game state,
 * levels and score file. Each test starts from a fresh Environnement, NiveauManager.init(0) and an
 * absent score file. The full-game test passes Jeu.run a BufferStrategy whose show plays the
 * user's part each time it is called: it clears levels during play and presses Enter everywhere
 * else.
 */
package jeu;

import static org.junit.Assert.*;

import controles.ClavierManager;
import controles.Environnement;
import controles.NiveauManager;

import elements.Balle;
import elements.Bonus;
import elements.Joueur;
import elements.Tir;
import elements.ennemis.*;

import java.awt.BufferCapabilities;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.KeyEvent;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.Vector;

import menus.MenuScore;

import org.junit.Before;
import org.junit.Test;

public class JeuTest {
	
	/** A quick press and release, taken at the next frame. */
	public static void appuyer(int code){
		// Press then release: appuyees keeps the key while enfoncees drops it, so it reads as a
		// tap, not a hold.
		ClavierManager.getClavierManager().keyPressed(new KeyEvent(new Panel(), KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
		ClavierManager.getClavierManager().keyReleased(new KeyEvent(new Panel(), KeyEvent.KEY_RELEASED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
	}
	
	public static void taper(String texte){
		for(char c : texte.toCharArray())
			ClavierManager.getClavierManager().keyTyped(new KeyEvent(new Panel(), KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
	}
	
	private Environnement env;
	
	@Before
	public void nouvellePartie() throws Exception {
		// createTempFile gives a unique path, and deleting it lets lireScores start from an empty
		// list.
		MenuScore.fichier = File.createTempFile("scores", ".txt");
		MenuScore.fichier.delete();
		// The keyboard singleton outlives each test, so presses left by an earlier one are
		// cleared.
		ClavierManager.getClavierManager().validerTout();
		Environnement.reset();
		NiveauManager.init(0);
		env = Environnement.getEnvironnement();
	}
	
	/**
	 * Plays a game as a user who clears each level at 45.5 s left, tries an empty name, then
	 * gives his name. Gives the levels finished.
	 */
	private Vector<Integer> jouer(Jeu jeu, String nom){
		Vector<Integer> niveaux = new Vector<Integer>();
		BufferedImage image = new BufferedImage(1024, 768, BufferedImage.TYPE_INT_RGB);
		jeu.run(new BufferStrategy(){
			int images;
			boolean nomVide;
			public BufferCapabilities getCapabilities(){ return null; }
			public Graphics getDrawGraphics(){ return image.createGraphics(); }
			public boolean contentsLost(){ return false; }
			public boolean contentsRestored(){ return false; }
			public void show(){
				// Fails after 1000 frames instead of looping forever.
				assertTrue("partie sans fin", images++ < 1000);
				NiveauManager niveau = NiveauManager.getNiveauManager();
				Environnement env = Environnement.getEnvironnement();
				if(env.estJeu()){
					// During play, each frame sets 45.5 s left and removes every enemy, so every
					// level ends with the same time.
					niveau.setTempsRestant(45500);
					niveau.getEnnemis().clear();
					return;
				}
				// The level-end panel can last several frames, so each number is recorded once.
				if(env.getMode() == Environnement.MODE_FIN_NIVEAU && !niveaux.contains(niveau.getNumNiveau())) niveaux.add(niveau.getNumNiveau());
				// The name is typed only on the second frame in name mode, so the first Enter
				// there comes with an empty name and must be refused.
				if(env.getMode() == Environnement.MODE_NOM && nomVide) taper(nom);
				nomVide = env.getMode() == Environnement.MODE_NOM;
				appuyer(KeyEvent.VK_ENTER);
			}
		});
		return niveaux;
	}
	
	@Test
	public void partieParTousLesNiveauxPuisScores(){
		// Bob's 95 is one level, and Alice's 285 is three times that, one for each level.
		assertEquals(Arrays.asList(1, 2, 3), jouer(new Jeu(), "Alice"));
		assertEquals(Arrays.asList(2), jouer(new Jeu(2), "Bob"));
		// 45 s left and 50 points for each level
		assertEquals(Arrays.asList("285 Alice", "95 Bob"), MenuScore.lireScores());
		// Ten scores from 100 to 109 push Bob's 95 out of the ten kept, then C0's 100, leaving 285
		// and 109 down to 101.
		for(int i = 0; i < 10; i++) MenuScore.ajouterScore("C" + i, 100 + i);
		Vector<String> scores = MenuScore.lireScores();
		assertEquals(Arrays.asList("285 Alice", "109 C9", "108 C8"), scores.subList(0, 3));
		assertEquals(10, scores.size());
	}
	
	@Test
	public void perteDeToutesLesBalles(){
		// Play mode is set first, so the switch to game over can be seen.
		env.setMode(Environnement.MODE_JEU);
		for(int i = 0; i < 3; i++){
			assertTrue(env.estJeu());
			// An angle of pi gives vy = +0.35, straight down. 3000 ms moves 1050 px, past 768, so
			// each pass loses a ball, and the third brings the lives from 3 to 0.
			env.getBalle().lancer(Math.PI);
			env.getBalle().raffraichir(3000);
			assertEquals(Balle.SUR_JOUEUR, env.getBalle().getEtat());
		}
		assertEquals(Environnement.MODE_GAME_OVER, env.getMode());
	}
	
	@Test
	public void pause(){
		env.setMode(Environnement.MODE_JEU);
		appuyer(KeyEvent.VK_P);
		env.raffraichir(10);
		assertFalse(env.estJeu());
		long temps = NiveauManager.getNiveauManager().getTempsRestant();
		env.raffraichir(1000);
		assertEquals(temps, NiveauManager.getNiveauManager().getTempsRestant());
		appuyer(KeyEvent.VK_P);
		env.raffraichir(10);
		assertTrue(env.estJeu());
	}
	
	private void balle(int x, int y, double angle, long temps){
		Balle balle = env.getBalle();
		balle.placer(x, y);
		// The start becomes the last clear position that rebondir uses to choose the side.
		balle.setLast();
		balle.lancer(angle);
		balle.raffraichir(temps);
	}
	
	@Test
	public void ennemisContreBalleEtTirs(){
		// each kind twice, the first hit by the ball from below, the second by a player shot
		Ennemi[][] ennemis = {
			{new EnnemiBasique(100, 100, 1, 0), new EnnemiBasique(100, 100, 1, 0)},
			{new EnnemiInvincibleTir(100, 100, 1, 0), new EnnemiInvincibleTir(100, 100, 1, 0)},
			{new EnnemiInvincibleBalle(100, 100, 1, 0), new EnnemiInvincibleBalle(100, 100, 1, 0)},
			{new EnnemiInvincibleTirReponds(100, 100, 1, 0), new EnnemiInvincibleTirReponds(100, 100, 1, 0)},
			{new EnnemiInvincible(100, 100, 0), new EnnemiInvincible(100, 100, 0)}};
		// For each kind, whether it dies to the ball and whether it dies to the shot.
		boolean[][] morts = {{true, true}, {true, false}, {false, true}, {true, false}, {false, false}};
		for(int i = 0; i < ennemis.length; i++){
			// Angle 0 moves up 0.35 * 20 = 7 px to y 118, inside the enemy's 100 to 120. The last
			// y, 125, is at or below 120, so rebondir sends the ball down.
			balle(110, 125, 0, 20);
			assertTrue(ennemis[i][0].collision(env.getBalle()));
			assertTrue(env.getBalle().descend());
			assertEquals(morts[i][0], ennemis[i][0].estMort());
			// The 4 by 12 shot at (118, 110) lies inside the enemy's 100 to 140 by 100 to 120.
			Tir tir = new Tir(118, 110, true);
			ennemis[i][1].collision(tir);
			assertTrue(tir.estMort());
			assertEquals(morts[i][1], ennemis[i][1].estMort());
		}
		// Only the replying kind adds an enemy shot, once, for its shot hit.
		assertEquals(1, env.getTirsEnnemis().size());
		// Five deaths: the basic kind twice, the shot-proof kind to the ball, the ball-proof kind
		// to the shot, and the replying kind to the ball.
		assertEquals(5 * Ennemi.POINTS, env.getScore());
		
		// two lives: the ball from the left bounces back left, a shot ends it and drops its bonus
		Ennemi e = new Ennemi(100, 100, 2, 1, 3);
		// Moving right 10.5 px reaches x 90.5, and the ball's 12 px overlap x 100. The last right
		// edge, 92, is at or left of 100, so vx turns negative.
		balle(80, 105, Math.PI / 2, 30);
		assertTrue(e.collision(env.getBalle()));
		assertFalse(e.estMort());
		// Another 10 ms moves it 3.5 px left, to about 87.
		env.getBalle().raffraichir(10);
		assertTrue(env.getBalle().getRectangle().x < 90);
		e.collision(new Tir(118, 110, true));
		assertTrue(e.estMort());
		assertEquals(3, env.getBonus().get(0).getType());
		balle(300, 300, 0, 10);
		// False because e is dead, and the ball at (300, 300) is far off anyway.
		assertFalse(e.collision(env.getBalle()));
	}
	
	@Test
	public void bonusAttrapes(){
		Joueur joueur = env.getJoueur();
		int vies = env.getVies(), largeur = joueur.getRectangle().width;
		long temps = NiveauManager.getNiveauManager().getTempsRestant();
		for(int type = 1; type <= 5; type++){
			// Placed on the paddle's left end and top, so it overlaps at once.
			Bonus bonus = new Bonus(joueur.getRectangle().x, Joueur.Y, type);
			joueur.collision(bonus);
			assertTrue(bonus.estMort());
			if(type == 2) assertTrue(joueur.getRectangle().width > largeur);
			// Widening by 40 then narrowing by 40 brings the width back.
			if(type == 3) assertEquals(largeur, joueur.getRectangle().width);
		}
		assertEquals(vies + 1, env.getVies());
		// Only the type-4 bonus scores; no enemy died in this test.
		assertEquals(100, env.getScore());
		assertEquals(temps + 10000, NiveauManager.getNiveauManager().getTempsRestant());
		
		// an enemy shot that touches the paddle costs a life
		Tir tir = new Tir(joueur.getRectangle().x, Joueur.Y, false);
		joueur.collision(tir);
		assertTrue(tir.estMort());
		// The life gained from the type-1 bonus is lost again.
		assertEquals(vies, env.getVies());
	}
	
	@Test
	public void niveauMalForme() throws Exception {
		File fichier = new File("Niveaux/niveau9.txt");
		try(FileWriter ecrivain = new FileWriter(fichier)){
			ecrivain.write("Images/Niveaux/1.png\n0\n1:0 9:0 1:4\n1:0 x 1:0\n");
		}
		try{
			// finally deletes the file even when loading throws.
			NiveauManager.init(8);
		}finally{
			fichier.delete();
		}
		// the unknown type leaves its cell empty; the bad token and the short file end the loading
		assertEquals(3, NiveauManager.getNiveauManager().getEnnemis().size());
		// The test expects the enemy at index 1, the 1:4 after the empty 9:0 cell, at 20 + 41 * 2,
		// so the skipped cell still takes up its column.
		assertEquals(20 + 41 * 2, NiveauManager.getNiveauManager().getEnnemi(1).getRectangle().x);
	}
}
