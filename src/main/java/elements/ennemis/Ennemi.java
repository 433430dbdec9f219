package elements.ennemis;

import controles.Environnement;
import controles.ImageManager;
import controles.SonManager;

import elements.Balle;
import elements.Bonus;
import elements.Tir;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * A brick with some lives. The ball and player shots each take one; at none it dies, scores and
 * drops its bonus (0: none). Its image goes down with its lives.
 */
public class Ennemi {
	public static final int LARGEUR=40, HAUTEUR=20, POINTS=10;
	protected int x, y, vies, image, bonus;
	private boolean mort;
	
	public Ennemi(int x, int y, int vies, int image, int bonus){
		this.x = x;
		this.y = y;
		this.vies = vies;
		this.image = image;
		this.bonus = bonus;
	}
	
	public boolean estMort(){ return mort; }
	public Rectangle getRectangle(){ return new Rectangle(x, y, LARGEUR, HAUTEUR); }
	
	/** The ball bounces back by the side it came in from. */
	public boolean collision(Balle balle){
		if(mort || balle.getEtat() != Balle.LIBRE || !balle.getRectangle().intersects(getRectangle())) return false;
		balle.rebondir(getRectangle());
		toucheBalle();
		return true;
	}
	
	/** A player shot that touches it dies. */
	public void collision(Tir tir){
		if(mort || tir.estMort() || !tir.getRectangle().intersects(getRectangle())) return;
		tir.mourir();
		toucheTir();
	}
	
	protected void toucheBalle(){ perdreVie(); }
	protected void toucheTir(){ perdreVie(); }
	
	protected void perdreVie(){
		vies--;
		if(vies > 0){
			image--;
			SonManager.getSonManager().jouerToucheEnnemi();
			return;
		}
		mort = true;
		SonManager.getSonManager().jouerMortEnnemi();
		Environnement.getEnvironnement().ajouerPoints(POINTS);
		if(bonus > 0) Environnement.getEnvironnement().getBonus().add(new Bonus(x + 10, y, bonus));
	}
	
	public void raffraichir(long temps){}
	
	public void dessiner(Graphics2D g){
		g.drawImage(ImageManager.getImagemanager().getImageEnnemi(image).getImage(), x, y, null);
	}
}
