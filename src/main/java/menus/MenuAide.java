/*
 * Help screen with a single Retour entry. Its text names the keys bound at construction, so a key
 * changed later shows only in a help menu built after the change.
 */
package menus;

import controles.ClavierManager;

public class MenuAide extends Menu {
	
	public MenuAide(){
		super("MenuAide", "Aide", "Retour");
		texte = new String[] {
			"Casser toutes les briques avant la fin du temps, avec la balle et les tirs.",
			"Certaines briques resistent a la balle ou aux tirs, d'autres ne cassent jamais.",
			"Une balle perdue ou un tir ennemi coute une vie. Les bonus tombent des briques :",
			"une vie, une raquette plus large ou plus etroite, des points, dix secondes.",
			"",
			"Deplacer la raquette : " + clavier.getNomTouche(ClavierManager.GAUCHE) + " / " + clavier.getNomTouche(ClavierManager.DROITE),
			"Tirer : " + clavier.getNomTouche(ClavierManager.TIR) + "    Lancer la balle : " + clavier.getNomTouche(ClavierManager.LANCER),
			"Changer le sens de lancement : " + clavier.getNomTouche(ClavierManager.SENS) + "    Pause : " + clavier.getNomTouche(ClavierManager.PAUSE),
			"Entree : valider    F11 : plein ecran"
		};
	}
	
	/**
	 * True once after Retour is picked.
	 */
	public boolean menuPrincipal(){ return choisi(0); }
}
