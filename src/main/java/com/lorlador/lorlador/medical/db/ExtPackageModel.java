/*
 * A Realm-stored package record that backs the ExtPackage read interface. Setters fill the stored
 * fields, and the getters hand them back, with the fee exposed as getAmount. getCategoryList
 * returns a plain ArrayList copied from the linked Realm list, and returns an empty list when no
 * list was set. Interface members that have no stored field return null, except getTags, which
 * returns an empty list.
 */
package com.lorlador.lorlador.medical.db;

import com.lorlador.lorlador.featured.model.FeaturedBookingTag;
import com.lorlador.lorlador.featured.model.FeaturedContent;
import com.lorlador.lorlador.medical.api.data.BookingType;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class ExtPackageModel extends RealmObject implements ExtPackage {

	private long id;

	private String label;
	private String description;
	private double fee;
	private String start_color, end_color;
	/**
	 * Holds the linked category model objects themselves, not numbers; it is filled only through
	 * setCategoryList.
	 */
	private RealmList<CategoryItemModel> item_ids;
	private String author, occupation, quote;
	private int ordering;

	public void setId(long value) {
		this.id = value;
	}

	public void setLabel(String value) {
		this.label = value;
	}

	public void setDescription(String value) {
		this.description = value;
	}

	public void setFee(double value) {
		this.fee = value;
	}

	public void setStart_color(String value) {
		this.start_color = value;
	}

	public void setEnd_color(String value) {
		this.end_color = value;
	}

	public void setAuthor(String value) {
		this.author = value;
	}

	public void setOccupation(String value) {
		this.occupation = value;
	}

	public void setQuote(String value) {
		this.quote = value;
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public String getDescription() {
		return description;
	}

	/**
	 * Returns the stored fee unchanged; there is no separate amount field.
	 */
	@Override
	public double getAmount() {
		return fee;
	}

	@Override
	public String getStartColor() {
		return start_color;
	}

	@Override
	public String getEndColor() {
		return end_color;
	}

	public void setCategoryList(RealmList<CategoryItemModel> categories) {
		this.item_ids = categories;
	}

	@Override
	public List<CategoryItem> getCategoryList() {
		// The list is null until setCategoryList is called, and a fresh empty list is returned so
		// callers can iterate without a null check.
		if (item_ids == null) return new ArrayList<>(0);

		// Copying into a new ArrayList means adding to or removing from the result never alters
		// the stored RealmList, and it lets the result be typed as List<CategoryItem>.
		return new ArrayList<>(item_ids);
	}

	@Override
	public String getAuthor() {
		return author;
	}

	@Override
	public String getOccupation() {
		return occupation;
	}

	@Override
	public String getQuote() {
		return quote;
	}

	@Override
	public int getOrdering() {
		return ordering;
	}

	public void setOrdering(int ordering) {
		this.ordering = ordering;
	}

	// The stored schema has no card, header, booking type or featured fields: these read empty.
	@Override public String getTextColor() { return null; }
	@Override public String getIconUrl() { return null; }
	@Override public BookingType getBookingType() { return null; }
	/**
	 * Unlike its neighbours this returns a new empty list on each call rather than null.
	 */
	@Override public List<FeaturedBookingTag> getTags() { return new ArrayList<>(0); }
	@Override public String getCardLabel() { return null; }
	@Override public String getCardDescription() { return null; }
	@Override public String getHeaderDescription() { return null; }
	@Override public String getHeaderIconUrl() { return null; }
	@Override public String getHeaderStartColor() { return null; }
	@Override public String getHeaderEndColor() { return null; }
	@Override public String getHeaderTextColor() { return null; }
	@Override public FeaturedContent getFeaturedContent() { return null; }
}
