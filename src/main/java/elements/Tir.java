package elements;

import controles.ImageManager;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * A shot: a player's goes up, an enemy's goes down. It dies out of the area or on a hit.
 */
public class Tir {
	public static final double VITESSE=0.6;
	private double x, y;
	private boolean joueur, mort;
	
	public Tir(int x, int y, boolean joueur){
		this.x = x;
		this.y = y;
		this.joueur = joueur;
	}
	
	public boolean estMort(){ return mort; }
	public void mourir(){ mort = true; }
	public Rectangle getRectangle(){ return new Rectangle((int)x, (int)y, 4, 12); }
	
	public void raffraichir(long temps){
		y += (joueur ? -VITESSE : VITESSE) * temps;
		if(y < 18 || y > 768) mort = true;
	}
	
	public void dessiner(Graphics2D g){
		g.drawImage(ImageManager.getImagemanager().getImageTir(joueur ? 0 : 1).getImage(), (int)x, (int)y, null);
	}
}
