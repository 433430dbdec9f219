/*
 * Loads every game picture once, when the class is first used, into a single shared instance
 * reached through getImagemanager, and hands the icons out by array index or by kind. Paths are
 * relative to the working directory, so the game has to start from the folder that holds Images.
 * Only the level background changes later: setImageNiveau replaces it, and NiveauManager calls it
 * each time it loads a level file.
 */
package controles;

import java.awt.Toolkit;

import javax.swing.ImageIcon;

public class ImageManager {
	private ImageIcon[] joueur, ennemis, tirs, bonus, infos;
	private ImageIcon balle, tableauJeu, niveau;
	/**
	 * Built eagerly when the class loads, so every icon below exists before the first getter
	 * returns.
	 */
	private static ImageManager img=new ImageManager();
	
	private ImageManager(){
		
		tableauJeu = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Controles/jeu.png"));
		balle = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Elements/Balle/balle.png"));
		joueur=new ImageIcon[5];
		// Joueur indices 0 to 4 map to gauche, centre, droite, angleDroit and angleGauche, in that
		// order.
		joueur[0] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Elements/Joueur/gauche.png"));
		joueur[1] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Elements/Joueur/centre.png"));
		joueur[2] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Elements/Joueur/droite.png"));
		joueur[3] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Elements/Joueur/angleDroit.png"));
		joueur[4] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Elements/Joueur/angleGauche.png"));
		
		ennemis=new ImageIcon[9];
		for(int i=0; i<ennemis.length; i++)
			ennemis[i] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Elements/Ennemis/"+(i+1)+".png"));
		
		tirs=new ImageIcon[2];
		tirs[0] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Elements/Tirs/tirJoueur.png"));
		// Both shot indices share one icon object, so getImageTir(1) returns the same instance as
		// getImageTir(0).
		tirs[1] = tirs[0];
		
		bonus=new ImageIcon[5];
		// Bonus index n reads file n+1.png, the same offset as the enemy images.
		bonus[0] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Elements/Bonus/1.png"));
		bonus[1] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Elements/Bonus/2.png"));
		bonus[2] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Elements/Bonus/3.png"));
		bonus[3] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Elements/Bonus/4.png"));
		bonus[4] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Elements/Bonus/5.png"));
		
		infos=new ImageIcon[6];
		infos[0] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Controles/intro.png"));
		infos[1] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Controles/niveauTermine.png"));
		infos[2] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Controles/gameOver.png"));
		infos[3] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Controles/vide.png"));
		infos[4] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Controles/finJeu.png"));
		infos[5] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Controles/demandeNom.png"));
	}
	
	public static ImageManager getImagemanager(){ return img; }
	/**
	 * Indices are not checked: a value outside the array, such as getImageJoueur(5) or
	 * getImageEnnemi(9), throws ArrayIndexOutOfBoundsException.
	 */
	public ImageIcon getImageJoueur(int n){ return joueur[n]; }
	public ImageIcon getImageEnnemi(int id){ return ennemis[id]; }
	public ImageIcon getImageTir(int id){ return tirs[id];}
	public ImageIcon getImageBonus(int n){ return bonus[n];}
	public ImageIcon getImageInfos(int n){ return infos[n];}
	public ImageIcon getImageBalle(){ return balle;}
	public ImageIcon getImageTableauJeu(){ return tableauJeu;}
	/**
	 * Null until setImageNiveau has run at least once.
	 */
	public ImageIcon getImageNiveau(){return niveau;}
	/**
	 * Builds a new icon on every call and drops the previous one.
	 */
	public void setImageNiveau(String chemin){ niveau= new ImageIcon(Toolkit.getDefaultToolkit().getImage(chemin)); }
}
