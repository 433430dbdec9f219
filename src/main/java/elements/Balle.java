package elements;

import controles.Environnement;
import controles.ImageManager;
import controles.SonManager;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * The ball: on the paddle until launched, then LIBRE at a steady speed.
 */
public class Balle {
	public static final int LIBRE=0, SUR_JOUEUR=1, TAILLE=12;
	public static final double VITESSE=0.35;
	private int etat = SUR_JOUEUR;
	private double x, y, vx, vy, lastX, lastY;
	
	public int getEtat(){ return etat; }
	public Rectangle getRectangle(){ return new Rectangle((int)x, (int)y, TAILLE, TAILLE); }
	public boolean descend(){ return vy > 0; }
	
	/** Keeps the position as the last one clear of enemies. */
	public void setLast(){ lastX = x; lastY = y; }
	
	/** Puts the ball on the paddle. */
	public void placer(double x, double y){
		etat = SUR_JOUEUR;
		this.x = x;
		this.y = y;
	}
	
	/** Sends the ball off at an angle from the vertical, upward, negative to the left. */
	public void lancer(double angle){
		etat = LIBRE;
		vx = VITESSE * Math.sin(angle);
		vy = -VITESSE * Math.cos(angle);
	}
	
	/** Bounces off r by the side the ball came in from, found from its last position. */
	public void rebondir(Rectangle r){
		if(lastY + TAILLE <= r.y) vy = -Math.abs(vy);
		else if(lastY >= r.y + r.height) vy = Math.abs(vy);
		else if(lastX + TAILLE <= r.x) vx = -Math.abs(vx);
		else vx = Math.abs(vx);
	}
	
	public void raffraichir(long temps){
		if(etat != LIBRE) return;
		x += vx * temps;
		y += vy * temps;
		if(x < 0 || x > 1024 - TAILLE){
			x = Math.max(0, Math.min(x, 1024 - TAILLE));
			vx = -vx;
			SonManager.getSonManager().jouerRebond();
		}
		if(y < 30){
			y = 30;
			vy = Math.abs(vy);
			SonManager.getSonManager().jouerRebond();
		}
		if(y > 768){
			SonManager.getSonManager().jouerMortBalle();
			etat = SUR_JOUEUR;
			Environnement.getEnvironnement().perdreVie();
		}
	}
	
	/** A shot that touches the free ball dies. */
	public void collision(Tir tir){
		if(tir.getRectangle().intersects(getRectangle())) tir.mourir();
	}
	
	public void dessiner(Graphics2D g){
		g.drawImage(ImageManager.getImagemanager().getImageBalle().getImage(), (int)x, (int)y, null);
	}
}
