/*
 * Holds the current level: its number, its countdown in milliseconds and the vector of enemies
 * read from a text file. init creates the single instance, whose constructor at once calls
 * niveauSuivant, so Environnement must already exist. Each niveauSuivant call awards the time
 * bonus, resets the Environnement, then fills the enemy grid from Niveaux/niveauN.txt, or switches
 * to the end-of-game mode once the last level has been passed. Other classes read the same enemy
 * vector, and levelClear compares its size with the count of invincible bricks.
 */
package controles;

import elements.ennemis.Ennemi;
import elements.ennemis.EnnemiBasique;
import elements.ennemis.EnnemiInvincible;
import elements.ennemis.EnnemiInvincibleBalle;
import elements.ennemis.EnnemiInvincibleTir;
import elements.ennemis.EnnemiInvincibleTirReponds;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Vector;

public class NiveauManager {
	private static NiveauManager niveauManager;
	public static int NOMBRE_D_ENNEMIS_PAR_LIGNE=24;
	public static int NOMBRE_D_ENNEMIS_PAR_COLONE=29;
	
	private int nombreNiveaux, numNiveau, nbBriquesInvincibles;
	private long tempsRestant;
	private Vector<Ennemi> ennemis ;
	
	private NiveauManager(){
		File niv=new File("Niveaux/");
		// The level count is the number of entries in Niveaux, so any extra file placed there
		// counts as a level.
		this.nombreNiveaux=niv.list().length;
		numNiveau=0;
		niveauSuivant();
	}
	private NiveauManager(int niveau){
		// Plays a single level: init(3) loads niveau4.txt, and the next niveauSuivant call ends
		// the game.
		this.nombreNiveaux=niveau+1;
		numNiveau=niveau;
		niveauSuivant();
	}
	
	public static NiveauManager getNiveauManager(){ return niveauManager; }
	public static void init(){ niveauManager=new NiveauManager(); }
	public static void init(int niveau){ niveauManager=new NiveauManager(niveau); }
	
	public long getTempsRestant(){ return tempsRestant; }
	public void setTempsRestant(long temps){ tempsRestant=temps; }

	public void niveauSuivant(){ 
		// The bonus is whole seconds left plus 50, e.g. 45300 ms gives 45+50=95 points; the first
		// call, made while tempsRestant is still 0, gives none.
		if(tempsRestant>0 && tempsRestant<98940) Environnement.getEnvironnement().ajouerPoints((int)(tempsRestant/1000)*1+50);
		if(numNiveau<nombreNiveaux){
			Environnement.getEnvironnement().setMode(Environnement.MODE_INTRO);
			numNiveau++;
			ennemis=new Vector<Ennemi>(0);
			tempsRestant=99000;
			// The environment is cleared and reset before the file is read, so the new level
			// starts from empty vectors.
			Environnement.getEnvironnement().viderVecteurs();
			Environnement.getEnvironnement().init();
			chargerFichier("niveau"+numNiveau+".txt");
		}
		else{
			Environnement.getEnvironnement().setMode(Environnement.MODE_FIN_JEU);
		}
	}
	
	private void chargerFichier(String file){
		int i,j;
		String[] donnee, valeur;
		String ligne;
		nbBriquesInvincibles=0;
		try(BufferedReader fichier = new BufferedReader(new FileReader("Niveaux/"+file))){
			j=0;
			// The first line of a level file is the path of its background image.
			ImageManager.getImagemanager().setImageNiveau(fichier.readLine());
			// j counts only grid rows actually read; blank lines and lines starting with # are
			// skipped without advancing it.
			while( j < NOMBRE_D_ENNEMIS_PAR_COLONE ){
	            ligne = fichier.readLine();
	            donnee = ligne.split(" ");
	            if((ligne.length()>0) && !ligne.substring(0,1).equals("#")){
		            for(i=0; i<donnee.length; i++){
		            	// Each token is type:value; column i and row j set the position, e.g. i=2
		            	// and j=3 give x=102 and y=98.
		            	valeur = donnee[i].split(":");
		            	switch(Integer.parseInt(valeur[0])){
		            		
		            		case 1 :
		            				ennemis.add(new EnnemiBasique(20+(i*41), j*21 +35, 1, Integer.parseInt(valeur[1])));
		            				break;
		            		
		            		case 2 :
		            			// Types 2 to 4 build a plain Ennemi from the type and the type
		            			// minus one; numbers outside 1 to 8 add nothing.
		            			ennemis.add(new Ennemi(20+(i*41), j*21 +35, Integer.parseInt(valeur[0]), Integer.parseInt(valeur[0])-1 , Integer.parseInt(valeur[1])));
	            				break;	
	            				
		            		case 3 :
		            			ennemis.add(new Ennemi(20+(i*41), j*21 +35, Integer.parseInt(valeur[0]), Integer.parseInt(valeur[0])-1, Integer.parseInt(valeur[1])));
	            				break;
	            	        
		            		case 4 :
		            			ennemis.add(new Ennemi(20+(i*41), j*21 +35, Integer.parseInt(valeur[0]), Integer.parseInt(valeur[0])-1 , Integer.parseInt(valeur[1])));
	            				break;
	            				
		            		
		            		case 5 :
		            			ennemis.add(new EnnemiInvincibleTir(20+(i*41), j*21 +35, 1, Integer.parseInt(valeur[1])));
           				     	break;
         				     	
		            		case 6 :
		            			ennemis.add(new EnnemiInvincibleBalle(20+(i*41), j*21 +35, 1, Integer.parseInt(valeur[1])));
           				     	break;
           				     	
		            		case 7 :
		            			ennemis.add(new EnnemiInvincibleTirReponds(20+(i*41), j*21 +35, 1, Integer.parseInt(valeur[1])));
            						break;
              						
		            		case 8 :
		            				ennemis.add(new EnnemiInvincible(20+(i*41), j*21 +35, Integer.parseInt(valeur[1])));
           				     		// Invincible bricks are counted here so levelClear can leave
           				     		// them out.
           				     		nbBriquesInvincibles++;
           				     		break;
		            		}       	
		            }
		            j++;
	            }
			}
		}catch(Exception e){
			// A file with fewer than 29 grid rows makes readLine return null and split throw;
			// enemies added before that stay in the level.
			if(e.getMessage() != null) System.err.println(e.getMessage());
		}
	}
	
	public boolean levelClear(){
		// True once the vector holds no more entries than invincible bricks, e.g. 3 bricks and 3
		// entries left.
		if(ennemis.size()<=nbBriquesInvincibles) return true;
		return false;
	}
	
	public int getNumNiveau(){ return numNiveau; }
	/**
	 * Returns the live vector rather than a copy, so changes made by callers affect levelClear.
	 */
	public Vector<Ennemi> getEnnemis(){ return ennemis; } 
	public Ennemi getEnnemi(int i){ return ennemis.get(i); }
	public void setNombreNiveaux(int i){ nombreNiveaux=i; }
}
