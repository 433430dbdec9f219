package elements;

import controles.ImageManager;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Falls from where its enemy died: 1 a life, 2 a wider paddle, 3 a narrower one, 4 points, 5 ten
 * more seconds.
 */
public class Bonus {
	public static final double VITESSE=0.15;
	private double x, y;
	private int type;
	private boolean mort;
	
	public Bonus(int x, int y, int type){
		this.x = x;
		this.y = y;
		this.type = type;
	}
	
	public int getType(){ return type; }
	public boolean estMort(){ return mort; }
	public void mourir(){ mort = true; }
	public Rectangle getRectangle(){ return new Rectangle((int)x, (int)y, 20, 20); }
	
	public void raffraichir(long temps){
		y += VITESSE * temps;
		if(y > 768) mort = true;
	}
	
	public void dessiner(Graphics2D g){
		g.drawImage(ImageManager.getImagemanager().getImageBonus(type - 1).getImage(), (int)x, (int)y, null);
	}
}
