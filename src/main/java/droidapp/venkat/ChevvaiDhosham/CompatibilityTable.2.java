package droidapp.venkat.ChevvaiDhosham;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class CompatibilityTable {
	
	private String query;
	private SpannableString matchText;
	
	SpannableString detailText,statusText;
	
	/**
	 * The result is computed once here; with no matching record both texts stay empty.
	 */
	public CompatibilityTable(String query) {
		this.query=query;
		
		detailText=new SpannableString("");
		statusText=new SpannableString("");
		
		computeResult();
	}	
	
	// Finds the records containing the query and builds the detail text and the coloured status text from them.
	public void computeResult() {
		// Every record containing the query overwrites the texts, so the last matching record
		// decides the result.
		for(int i=0;i<matchRecords.length;i++){
			 if(matchRecords[i].contains(query)){
				 
				 if(matchRecords[i].contains("Same Star")){
					 if(matchRecords[i].contains("Doesn't Match")){
						 // Records need at least five ';'-separated fields here and seven on the
						 // scoring path, or split(...)[n] throws ArrayIndexOutOfBoundsException.
						 String details="(Both the Bride and the Groom have "+matchRecords[i].split(";")[4]+")";
						 matchText=new SpannableString("DOESN'T MATCH");
						 String text=matchText.toString();							
						 // The span length 13 is the length of "DOESN'T MATCH"; change both
						 // together.
						 matchText.setSpan(new ForegroundColorSpan(Color.RED), text.indexOf("DOESN'T MATCH"), text.indexOf("DOESN'T MATCH")+13, 0);
						
						 detailText=new SpannableString(details);
						 statusText=matchText;
					 }
					 if(matchRecords[i].contains("Average Match")){
						 String details="(Both the Bride and the Groom have "+matchRecords[i].split(";")[4]+")";						
						 matchText=new SpannableString("AVERAGE MATCH");
						 String text=matchText.toString();							
						 matchText.setSpan(new ForegroundColorSpan(Color.YELLOW), text.indexOf("AVERAGE MATCH"), text.indexOf("AVERAGE MATCH")+13, 0);
						 
						 detailText=new SpannableString(details);
						 statusText=matchText;
					 }
					 // These checks are not exclusive, so a later match overrides an earlier one
					 // in the same record.
					 if(matchRecords[i].contains("Matches")){
						 String details="(Both the Bride and the Groom have "+matchRecords[i].split(";")[4]+")";						
						 matchText=new SpannableString("MATCH");
						 String text=matchText.toString();							
						 matchText.setSpan(new ForegroundColorSpan(Color.GREEN), text.indexOf("MATCH"), text.indexOf("MATCH")+5, 0);
						 
						 detailText=new SpannableString(details);
						 statusText=matchText;
					 }
				 }
				 else{
					 // A Rajju entry in field 4 fails the couple whatever field 6 says.
					 if(matchRecords[i].split(";")[4].contains("Rajju")){
						 matchText=new SpannableString("DOESN'T MATCH");
						 String text=matchText.toString();							
						 matchText.setSpan(new ForegroundColorSpan(Color.RED), text.indexOf("DOESN'T MATCH"), text.indexOf("DOESN'T MATCH")+13, 0);
						
						 detailText=new SpannableString("(No Rajju Compatibility for the Couple)");
						 statusText=matchText;
					 }
					 else{
					 // The score counts comma-separated entries in field 4, e.g. "a,b,c" gives 3;
					 // an empty field still counts 1.
					 String summary=matchRecords[i].split(";")[4].split(",").length+" out of 10 Matches\nFinal Result : "+matchRecords[i].split(";")[6];
					 String details="(The Bride and the Groom Scored '"+matchRecords[i].split(";")[4].split(",").length+" out of 10' Matches)";
					 
					 detailText=new SpannableString(details);

					 // If field 6 fits none of the three results, statusText keeps its earlier
					 // value while detailText is replaced.
					 if(summary.contains("Final Result : Matches")){
						 matchText=new SpannableString("MATCH");
						 String text=matchText.toString();							
						 matchText.setSpan(new ForegroundColorSpan(Color.GREEN), text.indexOf("MATCH"), text.indexOf("MATCH")+5, 0);
						 
						 statusText=matchText;
					 }
					 if(summary.contains("Final Result : Doesn't Match")){
						 matchText=new SpannableString("DOESN'T MATCH");
						 String text=matchText.toString();							
						 matchText.setSpan(new ForegroundColorSpan(Color.RED), text.indexOf("DOESN'T MATCH"), text.indexOf("DOESN'T MATCH")+13, 0);
						
						 statusText=matchText;
					 }
					 if(summary.contains("Final Result : Average Match")){
						 matchText=new SpannableString("AVERAGE MATCH");
						 String text=matchText.toString();							
						 matchText.setSpan(new ForegroundColorSpan(Color.YELLOW), text.indexOf("AVERAGE MATCH"), text.indexOf("AVERAGE MATCH")+13, 0);
						 
						 statusText=matchText;
					 }
				 }
				 }
			 }
		 }
	}

	
}
