/*
 * Reads the XML file held in xmlFile with an XmlPullParser and turns its elements into lists of
 * Leagues, Teams, Games or strings, or into counts. Each public parser method opens its own
 * FileInputStream, walks the events from the start of the document, acts on start tags whose names
 * match case-insensitively, maps attributes by name onto setters, and closes the stream through
 * closeFile in a finally block. Several methods pick one block by counting site or name tags from
 * zero. Any exception is printed and the list built so far is returned. getGamesList and
 * getBannerList both replace the shared static bannerList.
 */
package com.galrolio.newbl0;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Every member except the inner ParseXML task is static, so the parsers need no instance; the
 * state shared between calls is only bannerList and xmlFile.
 */
public class SitesXmlPullParser {

    /**
     * Element names are compared with equalsIgnoreCase, so Site or SITE match as well; KEY_NAME
     * also serves as an attribute name in getStackSitesFromFile.
     */
    static final String KEY_SITE = "site";
    static final String KEY_NAME	 = "name";
    static final String KEY_LINK = "link";
    static final String KEY_IMAGE_URL = "image";
    static final String KEY_ABOUT = "about";
    /**
     * Shared result of getBannerList; getGamesList and getBannerList each assign it a fresh empty
     * list on entry, so a list returned by an earlier call keeps its old contents while the field
     * moves on to the new one.
     */
    public static List<Games> bannerList;

    /**
     * Resolved once when the class initializes; because the field is not final, each parse reads
     * whatever File it points to at the moment of the call.
     */
    public static File xmlFile = storeXML.store();
    static final InputStream F_IStream = null;

    /**
     * Builds one Leagues per site start tag that carries attributes, in document order, by a
     * single pass over the whole file; the returned list is the only result.
     */
    public static List<Leagues> getStackSitesFromFile(Context ctx) {
        Log.i("where...", "pull Parse");
        Log.i("update...madapter getstack call", "in");
        // This local list shadows the static bannerList of Games, so the static field is not
        // touched by this method.
        List<Teams> bannerList = new ArrayList<Teams>();
    	List<Teams> teamsList = new ArrayList<Teams>();

        List<Leagues> stackSites = new ArrayList<Leagues>();
         FileInputStream fis = null;
         // Any failure inside, from opening the file to a malformed tag, lands in the catch below,
         // and the Leagues gathered up to that point are returned.
         try {
        	 XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        	 XmlPullParser xpp = factory.newPullParser();	
             factory.newPullParser();

        	/* Instantiate a FileInputStream to extract the file as a stream */
        	fis = new FileInputStream(xmlFile);

        	BufferedReader reader = new BufferedReader(
        	                     new InputStreamReader(fis));

        	xpp.setInput(reader);
             
             // begin to parse XML
             int eventType = xpp.getEventType();
             // One iteration per parser event; text and end-tag events pass through without
             // changing the result.
             while (eventType != XmlPullParser.END_DOCUMENT) {
            	 // getName is null for text and document events, but tagname is only dereferenced
            	 // in the START_TAG and END_TAG branches, where the parser reports the element
            	 // name.
            	 String tagname = xpp.getName();
            	  switch (eventType) {
	                   case XmlPullParser.START_TAG:
	                	   if (tagname.equalsIgnoreCase(KEY_SITE)){
	                	    	Leagues curStackSite = new Leagues();
	               	    		int x =  xpp.getAttributeCount();
	               	    		Integer.toString(x);  
	               	    	 	// A site tag with no attributes adds nothing, so the result size
	               	    	 	// equals the number of attributed site tags.
	               	    	 	if(x>0){
	               	    	 		// Attributes are applied in the order the parser reports them,
	               	    	 		// and both league and name write the name, so the later one
	               	    	 		// wins: league="East" followed by name="x" leaves the name as
	               	    	 		// the literal att title.
	               	    	 		for(int i=0;i<x;i++){
	               	    	 			String attName = xpp.getAttributeName(i);
	               	    	 			String currAtt = xpp.getAttributeValue(i);
	               	    	 			if(attName.equalsIgnoreCase("league")){
	               	    	 				curStackSite.setName(currAtt);
	               	    	 			}
                                        // For name, team and gameImg only the presence of the
                                        // attribute matters; the values stored are the fixed
                                        // strings passed below, not the attribute values.
                                        if(attName.equalsIgnoreCase(KEY_NAME)){
                                             curStackSite.setName("att title");
                                        }
                                        if(attName.equalsIgnoreCase("team")){
                                            curStackSite.setteamName("test team name");
                                        }
                                        if(attName.equalsIgnoreCase("gameImg")){
                                            curStackSite.setgameImg("test game img");
                                        }
	                	    	 			// Worked case: <site league="East" url="u"
	                	    	 			// teamImg="i"/> yields a Leagues with name East, link
	                	    	 			// u and image URL i; the description comes from an
	                	    	 			// attribute spelled discription, so description is not
	                	    	 			// matched here.
	                	    	 			if(attName.equalsIgnoreCase("url")){
	                	    	 				curStackSite.setLink(currAtt);
	               	    	 			}
	                	    	 			if(attName.equalsIgnoreCase("discription")){
	                	    	 				curStackSite.setAbout(currAtt);
	               	    	 			}
	               	    	 			if(attName.equalsIgnoreCase("teamImg")){
	                	    	 				curStackSite.setImgUrl(currAtt);
	               	    	 			}
	               	    	 		}
	               	    	 	curStackSite.getName();
	               	    	 	stackSites.add(curStackSite);
	               	    	 }
	                	   }//this is going through the teams
                           if (tagname.equalsIgnoreCase(KEY_NAME)){
                               Teams curTeam = new Teams();
                               int x =  xpp.getAttributeCount();
                               Integer.toString(x);
                               if(x>0){
                                   for(int i=0;i<x;i++){
                                       String attName = xpp.getAttributeName(i);
                                       String currAtt = xpp.getAttributeValue(i);
                                       if(attName.equalsIgnoreCase("team")){
                                           curTeam.setteamName(currAtt);
                                       }
                                       if(attName.equalsIgnoreCase("description")){
                                           Log.i("list dis", currAtt);
                                           curTeam.setDescription(currAtt);
                                       }
                                        teamsList.add(curTeam);
                                   }
                               }
                           }
                           if (tagname.equalsIgnoreCase("banners")){
                               Teams curTeam = new Teams();
                               int x =  xpp.getAttributeCount();
                               Integer.toString(x);
                               if(x>0){
                                   for(int i=0;i<x;i++){
                                       String attName = xpp.getAttributeName(i);
                                       String currAtt = xpp.getAttributeValue(i);
                                       if(attName.equalsIgnoreCase("team")){
                                           curTeam.setteamName(currAtt);
                                       }
                                       if(attName.equalsIgnoreCase("description")){
                                           curTeam.setDescription(currAtt);
                                       }
                                       bannerList.add(curTeam);
                                   }
                               }
                           }
                           break;
	                case XmlPullParser.TEXT:			
	                	xpp.getText();
	                   break;
	                case XmlPullParser.END_TAG:{
	                	if (tagname.equalsIgnoreCase(KEY_SITE)){
	                	}
	                	
	                }
	                break;		 
            	  }

                     // Advances to the next event; the loop stops at END_DOCUMENT, and a parse
                     // error thrown here leaves the loop through the catch.
                     eventType = xpp.next();
                     
             } // finished going though all the entries in the xml
             
         } catch (Exception e) {
       		e.printStackTrace();
       	} finally {
       		// Runs on success and failure alike; fis is still null if the FileInputStream
       		// constructor threw, and closeFile allows for that.
       		closeFile(fis);
       	} // end try - catch
    int info = stackSites.size();

    	 return stackSites;
     }

    /**
     * Collects the link tags that follow the name tag at zero-based position tIndex, up to the
     * next name tag; an index past the last name tag or a negative index gives an empty list.
     */
    public static List<Games> getGamesList(Context ctx, int tIndex){
        // Replaced on every call, so callers holding the previous list keep it unchanged.
        bannerList = new ArrayList<Games>();
        int curIndex= 0;
        Boolean foundIndex = false;
        List<Games> gamesList = new ArrayList<Games>();
        String attName;
        String currAtt;
        FileInputStream fis = null;
        // Opening or parsing failures are printed by the catch, and the Games gathered so far are
        // returned.
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();

            /* Instantiate a FileInputStream to extract the file as a stream */
            fis = new FileInputStream(xmlFile);

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(fis));
            xpp.setInput(reader);

            // begin to parse XML
            int listCount = 0;
            int eventCount=0;
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {

                String tagname = null;
                // past the requested team, nothing more to collect
                if (curIndex > tIndex+1){
                    foundIndex = false;
                    return gamesList;
                }
                eventCount = eventCount+1;
                tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // curIndex counts name tags seen so far. Trace with tIndex 1: the first
                        // name moves curIndex to 1, the second sets foundIndex and moves it to 2,
                        // the third moves it to 3, and the check at the loop top then returns on
                        // the next event, so only links between the second and third name tags are
                        // collected.
                        if (tagname.equalsIgnoreCase(KEY_NAME)) {
                            if(curIndex==tIndex){
                                foundIndex = true;
                                curIndex = curIndex +1;
                            }else{
                                curIndex = curIndex +1;
                            }

                        }
                        // foundIndex stays true from the target name tag until the early return,
                        // so every link in that stretch becomes a Games.
                        if (tagname.equalsIgnoreCase(KEY_LINK)) {
                            if(foundIndex) {
                                Games curGame = new Games();
                                int x = xpp.getAttributeCount();

                                // A link tag without attributes produces no Games; one with
                                // attributes always produces one, even if none of its names are
                                // recognised.
                                if(x > 0){
                                    for(int i = 0; i<x ; i++){
                                        attName = xpp.getAttributeName(i);
                                        currAtt = xpp.getAttributeValue(i);
                                        // The else-if chain sends each attribute to at most one
                                        // setter, and unknown attribute names are ignored.
                                        if(attName.equalsIgnoreCase("game")) {
                                            listCount++;
                                            curGame.setgameName(currAtt);
                                        }else if(attName.equalsIgnoreCase("url")) {
                                            listCount++;
                                            curGame.seturl(currAtt);
                                        }else if(attName.equalsIgnoreCase("year")) {
                                            listCount++;
                                            curGame.setYear(currAtt);
                                        }else if(attName.equalsIgnoreCase("gameImg")) {
                                            listCount++;
                                            curGame.setgameImg(currAtt);
                                        }else if(attName.equalsIgnoreCase("description")) {
                                            listCount++;
                                            curGame.setDescription(currAtt);
                                        }

                                    }

                                    gamesList.add(curGame);
                                }
                                if (tagname.equalsIgnoreCase("banner")) {
                                    Games curGame1 = new Games();
                                    if(x > 0){
                                        for(int i = 0; i<x ; i++){
                                            attName = xpp.getAttributeName(i);
                                            currAtt = xpp.getAttributeValue(i);
                                            if(attName.equalsIgnoreCase("team")) {
                                                listCount++;
                                                curGame1.setgameName(currAtt);
                                            }
                                        }
                                        bannerList.add(curGame1);

                                    }
                                }
                            }


                        }
                        break;

                }
                eventType = xpp.next();

            }
        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeFile(fis);
        } // end try - catch
        // Reached when the target name tag is the last one, so its links run to the end of the
        // document, or after an exception.
        return gamesList;
    }

    /**
     * Builds one Games per banner start tag that carries attributes and returns the static
     * bannerList itself, so the result is the same object the field points to until the next call.
     */
    public static List<Games> getBannerList(Context ctx, int tIndex){
        bannerList = new ArrayList<Games>();
        int curIndex= 0;
        Boolean foundIndex = false;
        List<Games> gamesList = new ArrayList<Games>();
        String attName;
        String currAtt;
        FileInputStream fis = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();

            /* Instantiate a FileInputStream to extract the file as a stream */
            fis = new FileInputStream(xmlFile);

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(fis));
            xpp.setInput(reader);

            // begin to parse XML
            int listCount = 0;
            int eventCount=0;
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {

                String tagname = null;
                // curIndex is never advanced in this method, so this exit fires only for a tIndex
                // of -2 or lower, returning the empty list; any other tIndex scans the whole file.
                if (curIndex > tIndex+1){
                    foundIndex = false;
                    return bannerList;
                }
                eventCount = eventCount+1;
                tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (tagname.equalsIgnoreCase("banner")) {
                            Games curGame = new Games();
                            int x = xpp.getAttributeCount();

                            if(x > 0){
                                for(int i = 0; i<x ; i++){
                                attName = xpp.getAttributeName(i);
                                currAtt = xpp.getAttributeValue(i);
                                // team becomes the game name and imgURL the url; the separate if
                                // statements behave like an else-if chain because the attribute
                                // names are distinct.
                                if(attName.equalsIgnoreCase("team")) {
                                    listCount++;
                                    curGame.setgameName(currAtt);
                                }
                                if(attName.equalsIgnoreCase("imgURL")) {
                                    listCount++;
                                    curGame.seturl(currAtt);
                                }
                                // The eight image attributes are appended through addListImg in
                                // the order they appear in the tag, so <banner imgPS="a"
                                // imgLS="b"/> lists a before b.
                                if(attName.equalsIgnoreCase("imgLS")) {
                                    listCount++;
                                    curGame.addListImg(currAtt);
                                }
                                if(attName.equalsIgnoreCase("imgLN")) {
                                    listCount++;
                                    curGame.addListImg(currAtt);
                                }
                                if(attName.equalsIgnoreCase("imgLL")) {
                                    listCount++;
                                    curGame.addListImg(currAtt);
                                }
                                if(attName.equalsIgnoreCase("imgLX")) {
                                    listCount++;
                                    curGame.addListImg(currAtt);
                                }
                                if(attName.equalsIgnoreCase("imgPS")) {
                                    listCount++;
                                    curGame.addListImg(currAtt);
                                }
                                if(attName.equalsIgnoreCase("imgPN")) {
                                    listCount++;
                                    curGame.addListImg(currAtt);
                                }
                                if(attName.equalsIgnoreCase("imgPL")) {
                                    listCount++;
                                    curGame.addListImg(currAtt);
                                }
                                if(attName.equalsIgnoreCase("imgPX")) {
                                    listCount++;
                                    curGame.addListImg(currAtt);
                                }

                                }
                                // Only banner tags with at least one attribute are added, in
                                // document order.
                                bannerList.add(curGame);
                            }
                        }
                        break;
                }
                eventType = xpp.next();

            }
        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeFile(fis);
        } // end try - catch
        // Also returned after an exception, holding the banners read before the failure.
        return bannerList;
    }

    /**
     * Builds one Teams per attributed banners start tag anywhere in the file, copying team and
     * description and ignoring other attributes.
     */
    public static List<Teams> getBannersList(Context ctx){
        List<Teams> bannersList = new ArrayList<Teams>();
        String attName;
        String currAtt;
        FileInputStream fis = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();

            /* Instantiate a FileInputStream to extract the file as a stream */
            fis = new FileInputStream(xmlFile);

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(fis));
            xpp.setInput(reader);

            // begin to parse XML
            int listCount = 0;
            int eventCount=0;
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {

                String tagname = null;

                eventCount = eventCount+1;
                tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Matches the plural banners element only; singular banner tags are read
                        // by getBannerList.
                        if (tagname.equalsIgnoreCase("banners")) {
                            Teams curTeam = new Teams();
                            int x = xpp.getAttributeCount();

                            if(x > 0){
                                for(int i = 0; i<x ; i++){
                                    attName = xpp.getAttributeName(i);
                                    currAtt = xpp.getAttributeValue(i);
                                    if(attName.equalsIgnoreCase("team")) {
                                        listCount++;
                                        curTeam.setteamName(currAtt);
                                    }else if(attName.equalsIgnoreCase("description")) {
                                        listCount++;
                                        curTeam.setDescription(currAtt);
                                    }

                                }
                                    // A banners tag with attributes but neither team nor
                                    // description still adds an empty Teams.
                                    bannersList.add(curTeam);
                            }
                        }
                        break;
                }

                eventType = xpp.next();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeFile(fis);
        } // end try - catch
        return bannersList;
    }

    /**
     * Builds one Teams per attributed name start tag anywhere in the file; for example <name
     * team="Reds" description="d"/> yields a Teams named Reds with description d.
     */
    public static List<Teams> getTeamsList(Context ctx){
        List<Teams> teamsList = new ArrayList<Teams>();
        String attName;
        String currAtt;
        FileInputStream fis = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();

            /* Instantiate a FileInputStream to extract the file as a stream */
            fis = new FileInputStream(xmlFile);

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(fis));
            xpp.setInput(reader);

            // begin to parse XML
            int listCount = 0;
            int eventCount=0;
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {

                String tagname = null;

                eventCount = eventCount+1;
                tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (tagname.equalsIgnoreCase("name")) {
                            Teams curTeam = new Teams();

                            int x = xpp.getAttributeCount();

                            if(x > 0){
                                for(int i = 0; i<x ; i++){
                                    attName = xpp.getAttributeName(i);
                                    currAtt = xpp.getAttributeValue(i);
                                    // The else-if means an attribute sets at most one field; if
                                    // team appears twice, the later value wins.
                                    if(attName.equalsIgnoreCase("team")) {
                                        listCount++;
                                        curTeam.setteamName(currAtt);
                                    }else if(attName.equalsIgnoreCase("description")) {
                                        listCount++;
                                        curTeam.setDescription(currAtt);
                                    }

                                }
                                teamsList.add(curTeam);
                            }
                        }
                        break;
                }

                eventType = xpp.next();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeFile(fis);
        } // end try - catch
        return teamsList;
    }

     /**
      * Returns the list size; a null list throws NullPointerException.
      */
     public static int GetRowCountA(List myList){
         return  myList.size();
     }

    /**
     * Counts the name tags inside the site block at zero-based position index, reading only up to
     * the next site tag.
     */
    public static int GetColCountA(Context ctx, int index){
        int col = 0;
        int curIndex= 0;
        Boolean foundIndex = false;
        FileInputStream fis = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();

      	  /* Instantiate a FileInputStream to extract the file as a stream */
            fis = new FileInputStream(xmlFile);

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(fis));
            xpp.setInput(reader);
            // begin to parse XML
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                xpp.getName();
                String tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Trace with index 1: the first site moves curIndex to 1, the second sets
                        // foundIndex, its name tags raise col, and the third site returns col.
                        // When the target is the last site, counting runs to the end of the
                        // document.
                        if (tagname.equalsIgnoreCase("site")){
                            if(foundIndex){
                                foundIndex = false;
                                return col;
                            }
                            // curIndex is not advanced once the target is found, which does not
                            // matter because the next site tag returns.
                            if(curIndex==index){
                                foundIndex = true;
                            }else{
                                curIndex = curIndex +1;
                            }
                        }
                        if (tagname.equalsIgnoreCase("name")) {
                            if(foundIndex) {
                                col = col + 1;
                            }
                        }
                        break;
                }

                eventType = xpp.next();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeFile(fis);
        } // end try - catch
        // Reached with 0 when index is past the last site tag, or with the count so far after an
        // exception.
        return  col;
    }
    /**
     * Same walk as GetColCountA one level down: counts the link tags between the name tag at
     * zero-based position index and the next name tag.
     */
    public static int GetColCountB(Context ctx,int index){
        int col = 0;
        int curIndex= 0;
        Boolean foundIndex = false;
        FileInputStream fis = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();

      	  /* Instantiate a FileInputStream to extract the file as a stream */
            fis = new FileInputStream(xmlFile);

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(fis));
            xpp.setInput(reader);
            // begin to parse XML
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                xpp.getName();
                String tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // The next name tag after the target ends the count, so with index 0 and
                        // two links before the second name tag the result is 2.
                        if (tagname.equalsIgnoreCase(KEY_NAME)){
                            if(foundIndex){
                                foundIndex = false;
                                return col;
                            }
                            if(curIndex==index){
                                foundIndex = true;
                            }else{
                                curIndex = curIndex +1;
                            }
                        }
                        if (tagname.equalsIgnoreCase(KEY_LINK)) {
                            if(foundIndex) {
                                col = col + 1;
                            }
                        }
                        break;
                }

                eventType = xpp.next();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeFile(fis);
        } // end try - catch
        // Returns 0 when index is past the last name tag, and the full count when the target name
        // tag is the last one.
        return  col;
    }

    /**
     * Collects, for every name tag in the file, the value of its second attribute, so index does
     * not affect the returned list: <name team="X" description="Y"/> contributes Y, and a name tag
     * with fewer than two attributes contributes nothing.
     */
    public static List<String> GetBanners(Context ctx,int index){
        int curIndex= 0;
        Boolean foundIndex = false;
        List<String> teams = new ArrayList<String>();
        FileInputStream fis = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();

      	  /* Instantiate a FileInputStream to extract the file as a stream */
            fis = new FileInputStream(xmlFile);

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(fis));
            xpp.setInput(reader);
            // begin to parse XML
            int x = 0;
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                xpp.getName();
                String tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (tagname.equalsIgnoreCase(KEY_NAME)){
                                x = xpp.getAttributeCount();

                                // the second attribute holds the value collected here
                                if(x > 1){
                                    String img = xpp.getAttributeValue(1);
                                    teams.add(img);
                                }
                            if(curIndex==index){
                                foundIndex = true;
                            }else{
                                curIndex = curIndex +1;
                            }
                        }
                        break;
                }

                eventType = xpp.next();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeFile(fis);
        } // end try - catch
        return  teams;
    }

    /**
     * Same walk and result as GetBanners: the second attribute value of every name tag in document
     * order, with index not changing the list.
     */
    public static List<String> GetTeams(Context ctx,int index){
        int curIndex= 0;
        Boolean foundIndex = false;
        List<String> teams = new ArrayList<String>();
        FileInputStream fis = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();

      	  /* Instantiate a FileInputStream to extract the file as a stream */
            fis = new FileInputStream(xmlFile);

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(fis));
            xpp.setInput(reader);
            // begin to parse XML
            int x = 0;
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                xpp.getName();
                String tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (tagname.equalsIgnoreCase(KEY_NAME)){
                            x = xpp.getAttributeCount();

                            // the second attribute holds the value collected here
                            if(x > 1){
                                String img = xpp.getAttributeValue(1);
                                teams.add(img);
                            }
                            if(curIndex==index){
                                foundIndex = true;
                            }else{
                                curIndex = curIndex +1;
                            }
                        }
                        break;
                }

                eventType = xpp.next();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeFile(fis);
        } // end try - catch
        return  teams;
    }

    /** Closes the file that a parse opened; fis is null when it did not open. */
    private static void closeFile(FileInputStream fis) {
        // An IOException on close is printed and not rethrown, so a close failure never replaces
        // the result of the calling method.
        if (fis != null) {
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

     public static void testComp(){
         int y = 4;
     }
     
	/**
	 * Inner non-static AsyncTask, so it needs an enclosing instance, as in new
	 * SitesXmlPullParser().new ParseXML(); execute() runs doInBackground on a worker thread.
	 */
	public class ParseXML extends AsyncTask<Void, Void, Void>{

		@Override
		protected Void doInBackground(Void... params) {
		      HttpURLConnection httpConn = null;
		      try {
		    	URL url = new URL("https://s3.amazonaws.com/example_bucket/Android/inte");
		  		URLConnection connection;
		  		
					// openConnection only prepares the connection; the request is sent when
					// getResponseCode is called below.
					connection = url.openConnection();
			    	httpConn = (HttpURLConnection)connection;
					httpConn.setDoInput(true);
					// Sends charset as a request header with the value utf-8.
					httpConn.setRequestProperty("charset","utf-8");
					
			    	 // Blocks until the server answers; network failures throw IOException here
			    	 // and are printed by the second catch.
			    	 int responseCode = httpConn.getResponseCode();
			    	 
					 // For an error status getInputStream throws an IOException, for example
					 // FileNotFoundException on 404, which the second catch prints.
					 if (responseCode != HttpURLConnection.HTTP_OK) {
					    httpConn.getInputStream();
					 }
		      } catch (MalformedURLException e) {
		         e.printStackTrace();
		      } catch (IOException e) {
		         e.printStackTrace();
		      } finally {
		         // Disconnects on every path, which also closes a stream getInputStream opened.
		         if (httpConn != null) {
		            httpConn.disconnect();
		         }
		      }
		        // Void tasks must return null; no data reaches onPostExecute.
		        return null;
			}
		}
     
}
