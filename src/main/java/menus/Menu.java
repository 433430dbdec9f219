/*
 * Base of the menus. raffraichir moves the selection with Up and Down, wrapping at both ends, and
 * records Enter as the choice; subclasses ask choisi whether a given entry was picked, which
 * consumes it. dessiner clears the screen, centres the title and entries, and puts the text lines
 * above them.
 */
package menus;

import controles.ClavierManager;
import controles.SonManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

/**
 * What every menu shares: a title, some lines of text and entries chosen with Up, Down and Enter.
 */
public abstract class Menu {
	protected ClavierManager clavier = ClavierManager.getClavierManager();
	protected String[] texte = {}, entrees;
	protected int selection;
	/**
	 * -1 means no pending choice.
	 */
	private int choix = -1;
	private String typeDeMenu, titre;
	
	public Menu(String typeDeMenu, String titre, String... entrees){
		this.typeDeMenu = typeDeMenu;
		this.titre = titre;
		this.entrees = entrees;
	}
	
	public String getTypeDeMenu(){ return typeDeMenu; }
	
	public void raffraichir(long temps){
		if(clavier.estHaut()){
			clavier.validerHaut();
			// Adding the length before subtracting keeps the value non-negative: from 0 with 5
			// entries it gives 4.
			selection = (selection + entrees.length - 1) % entrees.length;
			SonManager.getSonManager().jouerBeepMenu();
		}
		if(clavier.estBas()){
			clavier.validerBas();
			selection = (selection + 1) % entrees.length;
			SonManager.getSonManager().jouerBeepMenu();
		}
		if(clavier.estEntree()){
			clavier.validerEntree();
			// Stays pending until choisi is called with this index.
			choix = selection;
		}
	}
	
	/** True once, after entry n has been picked. */
	protected boolean choisi(int n){
		if(choix != n) return false;
		choix = -1;
		return true;
	}
	
	public void dessiner(Graphics2D g){
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, 1024, 768);
		g.setColor(Color.WHITE);
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 48));
		// Centred on x = 512, half the 1024-px width.
		g.drawString(titre, 512 - g.getFontMetrics().stringWidth(titre) / 2, 120);
		g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 20));
		for(int i = 0; i < texte.length; i++)
			g.drawString(texte[i], 200, 190 + i * 26);
		// Entries start 30 px below where a next text line would go; with no text, at 220.
		int y = 220 + texte.length * 26;
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
		for(int i = 0; i < entrees.length; i++){
			g.setColor(i == selection ? Color.YELLOW : Color.LIGHT_GRAY);
			String s = i == selection ? "> " + entrees[i] + " <" : entrees[i];
			g.drawString(s, 512 - g.getFontMetrics().stringWidth(s) / 2, y + i * 44);
		}
	}
}
