/*
 * Moves the paddle while keys are held, fires player shots with a cooldown, and keeps a ball that
 * isn't free centred on top of itself. While the ball waits there, one key flips the launch side
 * and another launches it. The collision methods bounce a descending ball at an angle set by where
 * it lands, take a life for an enemy shot, and apply bonuses. Shots, lives and points go through
 * the Environnement singleton, and the time bonus through NiveauManager.
 */
package elements;

import controles.ClavierManager;
import controles.Environnement;
import controles.ImageManager;
import controles.NiveauManager;
import controles.SonManager;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * The paddle near the bottom, drawn from its left end, centre and right end. It shoots, and
 * carries the ball until it launches it.
 */
public class Joueur {
	/**
	 * Y is the paddle's top edge, BOUT the width of each end piece, and DELAI_TIR the milliseconds
	 * between shots.
	 */
	public static final int Y=730, HAUTEUR=16, BOUT=10, DELAI_TIR=250;
	public static final double VITESSE=0.5;
	private ClavierManager clavier = ClavierManager.getClavierManager();
	private SonManager son = SonManager.getSonManager();
	/**
	 * 462 plus half of the starting total width, 100, gives 512, the middle of the 1024-wide area.
	 */
	private double x = 462;
	/**
	 * Only the stretched middle; largeurTotale adds both ends, so 80 gives 100.
	 */
	private int largeur = 80;
	private long attenteTir;
	private boolean versGauche;
	
	private int largeurTotale(){ return largeur + 2 * BOUT; }
	public Rectangle getRectangle(){ return new Rectangle((int)x, Y, largeurTotale(), HAUTEUR); }
	
	public void raffraichir(long temps){
		if(clavier.estEnfoncee(ClavierManager.GAUCHE)) x -= VITESSE * temps;
		if(clavier.estEnfoncee(ClavierManager.DROITE)) x += VITESSE * temps;
		// Keeps the whole paddle on screen: with a total width of 100, x stays within 0 to 924.
		x = Math.max(0, Math.min(x, 1024 - largeurTotale()));
		
		attenteTir -= temps;
		// Fires on a fresh press or while the key is held, so holding fires every 250 ms. Taking
		// the press keeps one tap from firing twice.
		if((clavier.estAction(ClavierManager.TIR) || clavier.estEnfoncee(ClavierManager.TIR)) && attenteTir <= 0){
			clavier.validerAction(ClavierManager.TIR);
			// The 4-px shot is centred on the paddle, and Y - 12 puts its 12-px height just above
			// the paddle's top.
			Environnement.getEnvironnement().getTirsJoueur().add(new Tir((int)x + largeurTotale() / 2 - 2, Y - 12, true));
			son.jouerTirJoueur();
			attenteTir = DELAI_TIR;
		}
		
		Balle balle = Environnement.getEnvironnement().getBalle();
		if(balle.getEtat() != Balle.LIBRE){
			// Placed every frame so the ball follows the paddle, resting on its top edge.
			balle.placer(x + largeurTotale() / 2 - Balle.TAILLE / 2, Y - Balle.TAILLE);
			if(clavier.estAction(ClavierManager.SENS)){
				clavier.validerAction(ClavierManager.SENS);
				versGauche = !versGauche;
				son.jouerChangerSensLancementBalle();
			}
			if(clavier.estAction(ClavierManager.LANCER)){
				clavier.validerAction(ClavierManager.LANCER);
				// Plus or minus 45 degrees from the vertical.
				balle.lancer(versGauche ? -Math.PI / 4 : Math.PI / 4);
			}
		} else {
			// presses made while the ball is free are not kept for the next one
			clavier.validerAction(ClavierManager.SENS);
			clavier.validerAction(ClavierManager.LANCER);
		}
	}
	
	/** A free ball coming down onto the paddle bounces up, leaning by where it hits. */
	public void collision(Balle balle){
		Rectangle r = balle.getRectangle();
		// Only a descending ball bounces, so it can't bounce again while it still overlaps the
		// paddle on its way up.
		if(balle.getEtat() == Balle.LIBRE && balle.descend() && r.intersects(getRectangle())){
			// Runs from -1 at the left end to 1 at the right. With a total width of 100 and the
			// ball centre at x + 75, it is 0.5, giving 30 degrees to the right; the clamp covers a
			// centre past either end.
			double decalage = (r.getCenterX() - x - largeurTotale() / 2.0) / (largeurTotale() / 2.0);
			balle.lancer(Math.max(-1, Math.min(decalage, 1)) * Math.PI / 3);
			son.jouerRebond();
		}
	}
	
	/** An enemy shot that touches the paddle costs a life. */
	public void collision(Tir tir){
		// A shot already dead can't cost a second life.
		if(!tir.estMort() && tir.getRectangle().intersects(getRectangle())){
			tir.mourir();
			son.jouerToucheJoueur();
			Environnement.getEnvironnement().perdreVie();
		}
	}
	
	public void collision(Bonus bonus){
		if(bonus.estMort() || !bonus.getRectangle().intersects(getRectangle())) return;
		bonus.mourir();
		son.jouerBonus();
		switch(bonus.getType()){
			case 1 : Environnement.getEnvironnement().ajouterVie(); break;
			// The width moves in steps of 40, between 40 and 240.
			case 2 : largeur = Math.min(largeur + 40, 240); break;
			case 3 : largeur = Math.max(largeur - 40, 40); break;
			case 4 : Environnement.getEnvironnement().ajouerPoints(100); break;
			case 5 : NiveauManager.getNiveauManager().setTempsRestant(NiveauManager.getNiveauManager().getTempsRestant() + 10000); break;
		}
	}
	
	public void dessiner(Graphics2D g){
		ImageManager images = ImageManager.getImagemanager();
		g.drawImage(images.getImageJoueur(0).getImage(), (int)x, Y, null);
		g.drawImage(images.getImageJoueur(1).getImage(), (int)x + BOUT, Y, largeur, HAUTEUR, null);
		g.drawImage(images.getImageJoueur(2).getImage(), (int)x + BOUT + largeur, Y, null);
		// While the ball waits on the paddle, image 3 or 4 is drawn at the end that matches the
		// launch side.
		if(Environnement.getEnvironnement().getBalle().getEtat() != Balle.LIBRE)
			g.drawImage(images.getImageJoueur(versGauche ? 4 : 3).getImage(), (int)x + (versGauche ? -8 : largeurTotale() - 8), Y - 28, null);
	}
}
