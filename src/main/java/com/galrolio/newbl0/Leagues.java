/*
 * Holds one league's values as the parser sets them. teamName and about can be set, but nothing
 * here reads them back; the other four fields each have a getter.
 */
package com.galrolio.newbl0;

/**
 * One league of the feed, read from a <site> element.
 */
public class Leagues {

	private String name;
	private String teamName;
	private String gameImg;
	private String link;
	private String about;
	private String imgUrl;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setteamName(String teamName) {
		this.teamName = teamName;
	}

	public String getgameImg() {
		return gameImg;
	}

	public void setgameImg(String gameImg) {
		this.gameImg = gameImg;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setAbout(String about) {
		this.about = about;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
