package com.galrolio.newbl0;

import java.util.ArrayList;
import java.util.List;

/**
 * One game of a team (a <link> element) or one banner of the home strip (a <banner> element).
 */
public class Games {

	private String gameName;
	private String url;
	private String year;
	private String gameImg;
	private String description;
	private int id;
	/** The banner's images, one per screen orientation and size. */
	List<String> listImg = new ArrayList<String>();

	public String getgameName() {
		return gameName;
	}

	public void setgameName(String gameName) {
		this.gameName = gameName;
	}

	public String geturl() {
		return url;
	}

	public void seturl(String url) {
		this.url = url;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getgameImg() {
		return gameImg;
	}

	public void setgameImg(String gameImg) {
		this.gameImg = gameImg;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void addListImg(String img) {
		listImg.add(img);
	}
}
