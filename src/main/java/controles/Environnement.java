/*
 * Holds the state of one game in a singleton that reset replaces. raffraichir advances it by an
 * elapsed time and moves between modes on keys, while dessiner draws the score bar and, outside
 * play, the panel and text of the current mode. setMode drops pending presses and switches the
 * music. perdreVie moves to game over once no lives are left. In name mode, typed characters build
 * the name until Enter saves the score and sets fin, which finJeu reports. The paddle, ball and
 * enemy classes reach the shared shot and bonus vectors through the getters.
 */
package controles;

import elements.Balle;
import elements.Bonus;
import elements.Joueur;
import elements.Tir;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.util.Vector;

import menus.MenuScore;

/**
 * The state of one game: its mode, score, lives, player, ball, shots and bonuses. Each mode but
 * MODE_JEU is also the index of its panel in ImageManager's infos.
 */
public class Environnement {
	/**
	 * The first six values index lignes in dessiner; MODE_JEU, 6, is past its end, so dessiner
	 * returns before it would index lignes.
	 */
	public static final int MODE_INTRO=0, MODE_FIN_NIVEAU=1, MODE_GAME_OVER=2, MODE_PAUSE=3, MODE_FIN_JEU=4, MODE_NOM=5, MODE_JEU=6;
	/**
	 * Null until reset is first called, so getEnvironnement returns null before that.
	 */
	private static Environnement environnement;
	private ClavierManager clavier = ClavierManager.getClavierManager();
	private SonManager son = SonManager.getSonManager();
	/**
	 * The mode starts at 0, MODE_INTRO, without setMode being called, so no intro music is started
	 * here.
	 */
	private int mode, score, vies = 3;
	private boolean fin;
	private String nom = "";
	private Joueur joueur;
	private Balle balle;
	private Vector<Tir> tirsJoueur = new Vector<Tir>(), tirsEnnemis = new Vector<Tir>();
	private Vector<Bonus> bonus = new Vector<Bonus>();
	
	/**
	 * Each reset gives a fresh score, three lives and empty vectors; joueur and balle stay null
	 * until init.
	 */
	public static void reset(){ environnement = new Environnement(); }
	public static Environnement getEnvironnement(){ return environnement; }
	
	/** Called by NiveauManager's constructor before NiveauManager.getNiveauManager() is set. */
	public void init(){
		joueur = new Joueur();
		balle = new Balle();
	}
	
	public void viderVecteurs(){
		tirsJoueur.clear();
		tirsEnnemis.clear();
		bonus.clear();
	}
	
	/** Also starts the music of the new mode; presses made before it are dropped. */
	public void setMode(int mode){
		// Clears pending presses, the last key and typed text, so a press made before the switch
		// cannot act in the new mode.
		clavier.validerTout();
		if(mode != MODE_PAUSE && mode != MODE_JEU) son.stopMusiqueJeu();
		if(mode == MODE_INTRO) son.jouerMusiqueIntro();
		else if(mode == MODE_JEU) son.jouerMusiqueJeu();
		else if(mode == MODE_FIN_NIVEAU) son.jouerMusiqueFinNiveau();
		else if(mode == MODE_GAME_OVER) son.jouerMusiqueGameOver();
		else if(mode == MODE_FIN_JEU) son.jouerMusiqueFinJeu();
		else if(mode == MODE_PAUSE) son.pauseMusiqueJeu();
		this.mode = mode;
	}
	
	public void raffraichir(long temps){
		NiveauManager niveau = NiveauManager.getNiveauManager();
		if(mode == MODE_JEU){
			if(clavier.estAction(ClavierManager.PAUSE)){
				clavier.validerAction(ClavierManager.PAUSE);
				setMode(MODE_PAUSE);
			} else {
				// Clamped at zero, e.g. 300 ms left and 500 ms elapsed gives 0, not -200.
				niveau.setTempsRestant(Math.max(0, niveau.getTempsRestant() - temps));
				if(niveau.levelClear()) setMode(MODE_FIN_NIVEAU);
			}
		} else if(mode == MODE_PAUSE){
			if(clavier.estAction(ClavierManager.PAUSE)){
				clavier.validerAction(ClavierManager.PAUSE);
				son.repriseMusiqueJeu();
				// Set directly rather than through setMode, which would call jouerMusiqueJeu and
				// clear pending presses; repriseMusiqueJeu continues the paused music.
				mode = MODE_JEU;
			}
		} else if(mode == MODE_NOM){
			// Backspace removes the last character, letters and digits append up to 12, and
			// anything else is ignored; "ab\bc" gives "ac".
			for(char c : clavier.prendreSaisie().toCharArray()){
				if(c == '\b' && nom.length() > 0) nom = nom.substring(0, nom.length() - 1);
				else if(Character.isLetterOrDigit(c) && nom.length() < 12) nom += c;
			}
			if(clavier.estEntree()){
				clavier.validerEntree();
				// An empty name keeps the game in name mode, though the Enter is still taken.
				if(nom.length() > 0){
					MenuScore.ajouterScore(nom, score);
					fin = true;
				}
			}
		} else if(clavier.estEntree()){
			clavier.validerEntree();
			if(mode == MODE_INTRO) setMode(MODE_JEU);
			else if(mode == MODE_FIN_NIVEAU) niveau.niveauSuivant();
			else setMode(MODE_NOM);
		}
	}
	
	public void dessiner(Graphics2D g){
		NiveauManager niveau = NiveauManager.getNiveauManager();
		g.drawImage(ImageManager.getImagemanager().getImageTableauJeu().getImage(), 0, 0, null);
		g.setColor(Color.WHITE);
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 18));
		// Time is shown in whole seconds: 45500 ms shows 45.
		g.drawString("Score : " + score + "     Vies : " + vies + "     Niveau : " + niveau.getNumNiveau()
				+ "     Temps : " + niveau.getTempsRestant() / 1000, 20, 22);
		if(mode == MODE_JEU) return;
		g.drawImage(ImageManager.getImagemanager().getImageInfos(mode).getImage(), 312, 309, null);
		String[] lignes = {
			"Niveau " + niveau.getNumNiveau(), "Niveau " + niveau.getNumNiveau() + " termine", "Perdu", "Pause",
			"Fin du jeu", "Votre nom : " + nom + "_"}; 
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
		g.drawString(lignes[mode], 332, 360);
		g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 18));
		g.drawString(mode == MODE_PAUSE ? "Touche " + clavier.getNomTouche(ClavierManager.PAUSE) + " pour reprendre"
				: mode == MODE_NOM ? "Score : " + score + "     Entree pour valider" : "Score : " + score + "     Entree pour continuer", 332, 420);
	}
	
	public void ajouerPoints(int points){ score += points; }
	
	/** At no lives left, the game is over. */
	public void perdreVie(){
		// The count can reach zero or below; <= 0 sends the game to game over, which stops the
		// game music.
		vies--;
		if(vies <= 0) setMode(MODE_GAME_OVER);
	}
	public void ajouterVie(){ vies++; }
	
	public boolean finJeu(){ return fin; }
	public boolean estJeu(){ return mode == MODE_JEU; }
	public int getMode(){ return mode; }
	public int getScore(){ return score; }
	public int getVies(){ return vies; }
	public Joueur getJoueur(){ return joueur; }
	public Balle getBalle(){ return balle; }
	public Vector<Tir> getTirsJoueur(){ return tirsJoueur; }
	public Vector<Tir> getTirsEnnemis(){ return tirsEnnemis; }
	public Vector<Bonus> getBonus(){ return bonus; }
}
