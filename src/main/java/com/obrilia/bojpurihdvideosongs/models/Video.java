/*
 * Gson's view of VideoService's answer: a "response" array whose elements carry the page and count
 * figures as strings, together with the "list" of Listt items.
 */
package com.obrilia.bojpurihdvideosongs.models;

import java.util.List;

/**
 * VideoService's answer: the backend's "response" array, of which callers read the first element.
 */
public class Video {
    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

    public static class Response {
        private String status;
        private String response_msg;
        private String current_page;
        private String page_count;
        /**
         * The counts stay strings, as the JSON gives them; status, response_msg and current_page
         * have no getters here.
         */
        private String total_count;
        private List<Listt> list;

        public List<Listt> getList() {
            return list;
        }

        public String getPage_count() {
            return page_count;
        }

        public String getTotal_count() {
            return total_count;
        }

        public static class Category {
            private String id;
            private String name;
        }
    }
}
