// Stand-in for the AMap search SDK (com.amap.api.services, not served): no place data here; the answer to a forward geocode, which the app never asks for.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
