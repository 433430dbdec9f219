/*
 * Runs one game session as a fixed-order frame loop over shared singletons: Environnement holds
 * the player, the ball, both shot lists and the bonuses, and NiveauManager holds the enemy list.
 * Each frame updates every element with the elapsed time, resolves collisions, removes dead
 * elements, then draws everything to the back buffer and shows it. A constructor must run before
 * run(), because it resets the environment and initializes the level state the loop reads. The
 * loop returns only when the environment reports the game over, and control then goes back to the
 * caller.
 */
package jeu;

import controles.Environnement;
import controles.ImageManager;
import controles.NiveauManager;

import elements.Balle;
import elements.Bonus;
import elements.Tir;
import elements.ennemis.Ennemi;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferStrategy;

public class Jeu {
	
	public Jeu() {
		Environnement.reset();
		NiveauManager.init();
	}
	
	/**
	 * Passes one less than the given number to NiveauManager.init; for example, new Jeu(3) calls
	 * init(2). The no-argument constructor uses init() instead.
	 */
	public Jeu(int niveau) {
		Environnement.reset();
		NiveauManager.init(niveau - 1);
	}
	
	/**
	 * Blocks the calling thread until finJeu() is true. Each pass measures the milliseconds since
	 * the previous pass and uses that value as the update step.
	 */
	public void run(BufferStrategy strategy) {
		long tempsDerniereFrame = System.currentTimeMillis();
		long tempsDepuisLaDerniereFrame;
		
		while(!Environnement.getEnvironnement().finJeu()) {
			tempsDepuisLaDerniereFrame = System.currentTimeMillis() - tempsDerniereFrame;
			tempsDerniereFrame = System.currentTimeMillis();
			// Caps the step at 50 ms. A 300 ms stall is applied as a single 50 ms step, so no
			// element moves more than 50 ms worth in one frame.
			if (tempsDepuisLaDerniereFrame > 50) tempsDepuisLaDerniereFrame = 50;
			
			Graphics2D graphics2D = (Graphics2D)strategy.getDrawGraphics();
			graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
	        graphics2D.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_SPEED);
	        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	        graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
	        // Any exception from these two hints is swallowed, so the frame goes on without them.
	        try {
	        	graphics2D.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
	        	graphics2D.setRenderingHint(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_DISABLE);
	        } catch (Exception e) {}
			
	        // The order matters. Elements move before collisions are tested, and removal runs
	        // after collisions but before drawing, so an element found dead this frame is never
	        // drawn.
	        raffraichir(tempsDepuisLaDerniereFrame);
			collisions();
			destruction();
			dessinner(graphics2D);
			
			// The graphics are disposed before show() flips the back buffer. The 1 ms sleep yields
			// the CPU between frames.
			graphics2D.dispose();
			strategy.show();
			try { Thread.sleep(1); } catch(InterruptedException e) { e.printStackTrace(); }
		}
	}
	
	/**
	 * Removes dead elements from each list in place, and only during play. After remove(i), i
	 * steps back because the next element shifts into index i. If indices 2 and 3 are both dead,
	 * removing 2 moves the old 3 into slot 2, and the i-- makes sure it is checked too.
	 */
	private void destruction() {
		if(Environnement.getEnvironnement().estJeu()) {
			for(int i = 0; i < NiveauManager.getNiveauManager().getEnnemis().size(); i++) {
				if(NiveauManager.getNiveauManager().getEnnemis().get(i).estMort()) {
					NiveauManager.getNiveauManager().getEnnemis().remove(i);
					i--;
				}
			}
			
			for(int i = 0; i < Environnement.getEnvironnement().getTirsEnnemis().size(); i++) {
				if(Environnement.getEnvironnement().getTirsEnnemis().get(i).estMort()) {
					Environnement.getEnvironnement().getTirsEnnemis().remove(i);
					i--;
				}
			}
			
			for(int i = 0; i < Environnement.getEnvironnement().getTirsJoueur().size(); i++) {
				if(Environnement.getEnvironnement().getTirsJoueur().get(i).estMort()) {
					Environnement.getEnvironnement().getTirsJoueur().remove(i);
					i--;
				}
			}
			
			for(int i = 0; i < Environnement.getEnvironnement().getBonus().size(); i++) {
				if(Environnement.getEnvironnement().getBonus().get(i).estMort()) {
					Environnement.getEnvironnement().getBonus().remove(i);
					i--;
				}
			}
		}
	}
	
	/**
	 * Tests collisions only during play; what a hit does is left to each element's collision
	 * method. The ball is tested against every enemy, with no stop at the first hit.
	 */
	private void collisions() {
		if(Environnement.getEnvironnement().estJeu()) {
			Environnement.getEnvironnement().getJoueur().collision(Environnement.getEnvironnement().getBalle());

			boolean collisionBalleEnnemi = false;
			for(int i = 0; i < NiveauManager.getNiveauManager().getEnnemis().size(); i++) {
				if(NiveauManager.getNiveauManager().getEnnemis().get(i).collision(Environnement.getEnvironnement().getBalle()))
					collisionBalleEnnemi = true;
			}
			// setLast is called on the ball only when no enemy reported a hit this frame.
			if(!collisionBalleEnnemi)
				Environnement.getEnvironnement().getBalle().setLast();

			// Tests every enemy against every player shot, which is enemies × shots checks per
			// frame. The boolean results are ignored here.
			for(int i = 0; i < NiveauManager.getNiveauManager().getEnnemis().size(); i++) {
				for(int j = 0; j < Environnement.getEnvironnement().getTirsJoueur().size(); j++) {
					NiveauManager.getNiveauManager().getEnnemis().get(i).collision(Environnement.getEnvironnement().getTirsJoueur().get(j));
				}
			}
			for(int j = 0; j < Environnement.getEnvironnement().getTirsEnnemis().size(); j++) {
				Environnement.getEnvironnement().getJoueur().collision(Environnement.getEnvironnement().getTirsEnnemis().get(j));
			}
			for(int j = 0; j < Environnement.getEnvironnement().getBonus().size(); j++) {
				Environnement.getEnvironnement().getJoueur().collision(Environnement.getEnvironnement().getBonus().get(j));
			}

			// Shots from either side can hit the ball only while its state is Balle.LIBRE.
			if(Environnement.getEnvironnement().getBalle().getEtat() == Balle.LIBRE) {
				for(int i = 0; i < Environnement.getEnvironnement().getTirsEnnemis().size(); i++) { 
					Environnement.getEnvironnement().getBalle().collision(Environnement.getEnvironnement().getTirsEnnemis().get(i));
				}
				for(int i = 0; i < Environnement.getEnvironnement().getTirsJoueur().size(); i++) {
					Environnement.getEnvironnement().getBalle().collision(Environnement.getEnvironnement().getTirsJoueur().get(i));
				}
			}
		}
	}
	
	/**
	 * The environment itself is updated every frame, even outside play. The player, enemies,
	 * shots, bonuses and ball are updated only while estJeu() holds, and the ball comes last.
	 */
	private void raffraichir(long temps) {
		Environnement.getEnvironnement().raffraichir(temps);
		
		if(Environnement.getEnvironnement().estJeu()) {
			Environnement.getEnvironnement().getJoueur().raffraichir(temps);
			for(int i = 0; i < NiveauManager.getNiveauManager().getEnnemis().size(); i++)
				NiveauManager.getNiveauManager().getEnnemis().get(i).raffraichir(temps);
			
			for(int i = 0; i < Environnement.getEnvironnement().getTirsEnnemis().size(); i++)
				Environnement.getEnvironnement().getTirsEnnemis().get(i).raffraichir(temps);
			
			for(int i = 0; i < Environnement.getEnvironnement().getTirsJoueur().size(); i++)
				Environnement.getEnvironnement().getTirsJoueur().get(i).raffraichir(temps);
	
			for(int i = 0; i < Environnement.getEnvironnement().getBonus().size(); i++)
				Environnement.getEnvironnement().getBonus().get(i).raffraichir(temps);
			
			Environnement.getEnvironnement().getBalle().raffraichir(temps);
		}
	}
	
	/**
	 * Draws back to front: background, player, enemies, enemy shots, player shots, bonuses, ball,
	 * and finally the environment's own drawing on top. With no level image, the 1024×768 area is
	 * filled in the graphics' current color.
	 */
	private void dessinner(Graphics2D graphics2D) {		
		if(ImageManager.getImagemanager().getImageNiveau() != null)
			graphics2D.drawImage(ImageManager.getImagemanager().getImageNiveau().getImage(), 0, 0, null);
		else graphics2D.fillRect(0, 0, 1024, 768);

		Environnement.getEnvironnement().getJoueur().dessiner(graphics2D);

		for(int i = 0; i < NiveauManager.getNiveauManager().getEnnemis().size(); i++) {
			NiveauManager.getNiveauManager().getEnnemis().get(i).dessiner(graphics2D);
		}
		
		for(int i = 0; i < Environnement.getEnvironnement().getTirsEnnemis().size(); i++) 
			Environnement.getEnvironnement().getTirsEnnemis().get(i).dessiner(graphics2D);
		
		for(int i = 0; i < Environnement.getEnvironnement().getTirsJoueur().size(); i++) 
			Environnement.getEnvironnement().getTirsJoueur().get(i).dessiner(graphics2D);

		for(int i = 0; i < Environnement.getEnvironnement().getBonus().size(); i++) 
			Environnement.getEnvironnement().getBonus().get(i).dessiner(graphics2D);

		Environnement.getEnvironnement().getBalle().dessiner(graphics2D);
		
		Environnement.getEnvironnement().dessiner(graphics2D);
	}
}
