package com.obrilia.bojpurihdvideosongs;

import com.obrilia.bojpurihdvideosongs.models.Listt;

/**
 * One item of the backend's "list", as the list screens parse it.
 */
public class DashVideoModal extends Listt {
}
