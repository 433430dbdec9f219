package menus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

/**
 * The ten best scores, kept in a text file of the working directory, one "score name" a line,
 * best first.
 */
public class MenuScore extends Menu {
	public static File fichier = new File("scores.txt");
	
	public MenuScore(){
		super("MenuScore", "Scores", "Retour");
		texte = lireScores().toArray(new String[0]);
	}
	
	public boolean menuPrincipal(){ return choisi(0); }
	
	/** A missing or unreadable file is an empty list. */
	public static Vector<String> lireScores(){
		Vector<String> scores = new Vector<String>();
		try(BufferedReader lecteur = new BufferedReader(new FileReader(fichier))){
			String ligne;
			while((ligne = lecteur.readLine()) != null)
				if(ligne.length() > 0) scores.add(ligne);
		}catch(IOException e){}
		return scores;
	}
	
	public static void ajouterScore(String nom, int score){
		Vector<String> scores = lireScores();
		int i = 0;
		while(i < scores.size() && Integer.parseInt(scores.get(i).split(" ")[0]) >= score) i++;
		scores.add(i, score + " " + nom);
		try(FileWriter ecrivain = new FileWriter(fichier)){
			for(i = 0; i < scores.size() && i < 10; i++)
				ecrivain.write(scores.get(i) + "\n");
		}catch(IOException e){
			System.err.println(e.getMessage());
		}
	}
}
